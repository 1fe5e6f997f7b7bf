/*
 * Runs the exchange form's two requests, chosen by an int state: 0 submits the order with the
 * caller's parameter map, and 1 fetches the city list. Both follow the same steps. Loading shows
 * on subscribe, the stream is composed with the view's bindLifecycle, and the result goes to the
 * matching view callback. Loading hides on error, together with a toast, or on completion.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

import rx.functions.Action0;

/**
 * Presenter for the exchange screen. All work goes through request(state, map); loadData and
 * getMoreData do nothing.
 */
public class IntegrationExchangePresenter implements RequestPresenter {
    private final IntegrationExchangeView view;

    public IntegrationExchangePresenter(IntegrationExchangeView view) {
        this.view = view;

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void request(int state, Map<String, Object> map) {
        // There is no default branch. Any state other than 0 or 1 starts no request and triggers
        // no loading or callback.
        switch (state) {
            // submit the exchange order
            case 0:
                RetrofitService.getExchange(map)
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
                                // The result is cast to IntegrationExchangeInfo. A response of
                                // another type throws ClassCastException here.
                                handleExchangeInfo((IntegrationExchangeInfo) result);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // On failure showExchangeInfo is never called. The view learns of
                                // the error only through hideLoading, while the user sees the
                                // toast.
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            private void handleExchangeInfo(IntegrationExchangeInfo info) {
                                view.showExchangeInfo(info);
                            }
                        });
                break;
            // load the city list
            case 1:
                // Each state-1 call makes a new request, so asking again fetches the list again
                // rather than reusing an earlier result.
                RetrofitService.getCityList()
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
                                // The result is cast to CityListInfo, with the same
                                // ClassCastException risk as in state 0.
                                handleCityList((CityListInfo) result);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            private void handleCityList(CityListInfo info) {
                                view.showCityList(info);
                            }
                        });

                break;
        }

    }
}
