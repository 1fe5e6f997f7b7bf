/*
 * Posts the report params built by the report screen through RetrofitService.getReport and reports
 * progress and the reply to a ReportView. Loading is shown when the request starts and hidden when
 * it completes or fails.
 */
package com.selviro.brocast.module.news.article.report;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

import java.util.Map;

/**
 * description: 新闻举报的activity的p
 * <p>
 */
public class ReportPresenterImpl implements RequestPresenter {
    private final ReportView view;

    public ReportPresenterImpl(ReportView view) {
        this.view = view;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void getMoreData() {

    }


    @Override
    public void request(int holderID, Map<String, Object> params) {
        RetrofitService.getReport(params)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<ReportInfo>() {
                    @Override
                    public void onNext(ReportInfo info) {
                        view.showReport(info);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // An error only hides the loading state, with no toast and no call to
                        // showReport, so the form stays open.
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        // The fixed success toast appears only after normal completion, which
                        // follows the onNext that may already have finished the activity.
                        ToastUtils.show("信息举报成功");
                    }
                });

    }
}
