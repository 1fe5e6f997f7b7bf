/*
 * Loads the about-us information for an AboutView. loadData subscribes to
 * RetrofitService.getAbout(), shows loading when the subscription starts, and binds the stream to
 * the view's lifecycle. It then sends the result to showAbout, an API error to showNetworkError,
 * and completion to hideLoading. getMoreData and request have empty bodies.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;

import java.util.Map;

/**
 * 简介:关于我们
 */

public class AboutPresenter implements RequestPresenter {
    private final AboutView view;

    public AboutPresenter(AboutView view) {
        this.view = view;
    }

    @Override
    public void loadData(boolean isRefresh) {
        RetrofitService.getAbout()
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Runs at subscription time, before any result arrives, so the loading
                        // state precedes showAbout or showNetworkError.
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        // CommonObserver delivers an Object, so the item is cast to AboutInfo; any
                        // other emitted type would throw ClassCastException here.
                        onAboutLoaded((AboutInfo) o);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.showNetworkError();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void onAboutLoaded(AboutInfo data) {
                        view.showAbout(data);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }


    @Override
    public void request(int requestCode, Map<String, Object> params) {

    }
}
