/*
 * Dagger-generated injector that fills ReportActivity's injected members from ReportModule,
 * keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ReportModule;
import com.selviro.brocast.module.news.article.report.ReportActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ReportModule.class)
public interface ReportComponent {
    void inject(ReportActivity activity);
}
