/*
 * Fetches one exchange record by its id and hands it to the detail view. Each loadData call
 * subscribes anew: loading shows on subscribe, and the record goes to showExchangeDetail in
 * onNext. Loading hides either on error, together with a toast, or on completion. getMoreData does
 * nothing.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

public class IntegrationExchangeDetailPresenter implements Presenter {

    private final IntegrationExchangeDetailView view;
    private final String exchangeId;

    public IntegrationExchangeDetailPresenter(IntegrationExchangeDetailView view, String exchangeId) {
        this.view = view;
        this.exchangeId = exchangeId;
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored. Every call starts a new request for the same exchangeId, which was
        // fixed at construction.
        RetrofitService.getMyExchangOne(exchangeId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose((view).bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object result) {
                        // The cast assumes this endpoint emits an IntegrationExchangeOneInfo. Any
                        // other type throws ClassCastException inside onNext.
                        handleExchangeDetail((IntegrationExchangeOneInfo) result);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // hideLoading appears in both onError and onCompleted because an Rx stream
                        // ends in exactly one of them.
                        view.hideLoading();
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    private void handleExchangeDetail(IntegrationExchangeOneInfo info) {
                        view.showExchangeDetail(info);
                    }
                });
    }
}
