/*
 * Dagger module for ReportActivity that provides a RequestPresenter built as ReportPresenterImpl
 * from the activity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.news.article.report.ReportActivity;
import com.selviro.brocast.module.news.article.report.ReportPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportModule {

    private final ReportActivity activity;
    private final String reportTarget;

    public ReportModule(ReportActivity activity, String reportTarget) {
        this.activity = activity;
        this.reportTarget = reportTarget;
    }

    /**
     * Each call constructs a new ReportPresenterImpl around the same activity reference this
     * module holds.
     */
    @Provides
    @ActivityScope
    public RequestPresenter provideReportPresenter() {
        return new ReportPresenterImpl(activity);
    }

}
