/*
 * Turns a send request from FeedBackFAQActivity into a Retrofit call and reports back through
 * FeedBackFAQView. The loading view appears on subscribe, and the stream is tied to the view's
 * lifecycle. The loading view is hidden again on completion or on error, and an error also shows
 * its display message in a toast.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

import java.util.Map;

/**
 * Sends one feedback message: request(0, {content}) posts it and reports the stored message back.
 */
public class FeedBackFAQPresenter implements RequestPresenter {
    private final FeedBackFAQView view;

    public FeedBackFAQPresenter(FeedBackFAQActivity view) {
        this.view = view;
    }

    /**
     * A single send has no pages and no initial load, so this method and loadData are both no-ops.
     */
    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void request(int actionReq, Map<String, Object> map) {
        switch (actionReq) {
            case 0://发送反馈
                // map is passed on unchanged. FeedBackFAQActivity puts the trimmed text in it
                // under "content".
                RetrofitService.sendFeed(map)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .compose(view.<FeedBackFaqInfo>bindLifecycle())
                        .subscribe(new CommonObserver<FeedBackFaqInfo>() {
                            @Override
                            public void onNext(FeedBackFaqInfo info) {
                                // The stored message goes to the view, which closes the screen
                                // with RESULT_OK.
                                view.onFeedBackSent(info);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // In RxJava an error ends the stream without onCompleted, so the
                                // loading view must also be hidden here.
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }
                        });
                break;
            // Unknown action codes do nothing and send no callback to the view.
            default:
                break;
        }
    }
}
