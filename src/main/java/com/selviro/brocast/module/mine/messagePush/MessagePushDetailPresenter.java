/*
 * Fetches one message by messageId with RetrofitService.getReadMessage and passes the result to
 * view.showDetail. The request is bound to the view's lifecycle through bindLifecycle. The view
 * gets showLoading when the request is subscribed, hideLoading on completion and showNetworkError
 * on an ApiException. Each loadData call starts a new request.
 */
package com.selviro.brocast.module.mine.messagePush;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.MessagePushDetailInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.Presenter;

import rx.functions.Action0;

public class MessagePushDetailPresenter implements Presenter {

    private final MessagePushDetailView view;
    private final String messageId;

    public MessagePushDetailPresenter(MessagePushDetailView view, String messageId) {
        this.view = view;
        this.messageId = messageId;
    }

    @Override
    public void loadData(final boolean refresh) {
        // The loading state is shown from the doOnSubscribe callback and hidden only in onCompleted. The
        // error path calls showNetworkError alone.
        RetrofitService.getReadMessage(messageId)
            .doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    view.showLoading();
                }
            })
            .compose(view.bindLifecycle())
            .subscribe(new CommonObserver<MessagePushDetailInfo>() {
                @Override
                public void onNext(MessagePushDetailInfo messagePushDetailInfo) {
                    showDetail(messagePushDetailInfo);
                }

                @Override
                protected void onError(ApiException e) {
                    view.showNetworkError();
                }

                @Override
                public void onCompleted() {
                    view.hideLoading();
                }
                // Plain helper on the observer that forwards the fetched detail to the view.
                public void showDetail(MessagePushDetailInfo messagePushDetailInfo) {
                    view.showDetail(messagePushDetailInfo);
                }
            });
    }

    @Override
    public void getMoreData() {

    }

}
