/*
 * Runs three phone-change requests (sending a verification code, checking a code, and switching
 * the account's phone number) and passes each reply to the view. Every request shows the view's
 * loading indicator when it is subscribed and goes through the view's bindLifecycle transformer.
 * The indicator is hidden again when the request completes or fails, and a failure also toasts the
 * error's display message. Each kind of success result goes to its own view callback.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;
import rx.functions.Action0;

public class MobileCodePresenter implements ReplaceMobilePresenter {

    private final ReplaceMobileView mView;
    private final String mPhoneNum;
    private final String mCode;

    public MobileCodePresenter(ReplaceMobileView mView, String phoneNum, String code) {
        this.mView = mView;
        this.mPhoneNum = phoneNum;
        this.mCode = code;
    }


    @Override
    public void verifyCode(String phoneNum, String code) {
        // doOnSubscribe calls showLoading only once the request is actually subscribed. compose
        // then applies the view's lifecycle transformer before the observer attaches.
        RetrofitService.getCheckMobileCode(phoneNum,code).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).compose(mView.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.hideLoading();
                        ToastUtils.show(ex.getDisplayMessage());
                    }


                    @Override
                    public void onNext(CommonInfo result) {
                        // The whole check result goes to showVerifyError. The presenter draws no
                        // conclusion from it here.
                        mView.showVerifyError(result);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden here after success and in onError after failure, so
                        // both ways of ending clear the indicator.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void replaceMobile(String phoneNum, String code) {
        RetrofitService.getModifyMobile(phoneNum,code).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).compose(mView.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.hideLoading();
                        ToastUtils.show(ex.getDisplayMessage());
                    }


                    @Override
                    public void onNext(CommonInfo result) {
                        // The modify result is handed to onMobileChanged for the view to act on.
                        mView.onMobileChanged(result);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void sendCode(String phoneNum) {
        RetrofitService.getVerificationCode(phoneNum)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                }).compose(mView.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // As in verifyCode and replaceMobile, a failed send hides the loading
                        // indicator and shows a toast.
                        mView.hideLoading();
                        ToastUtils.show(ex.getDisplayMessage());
                    }


                    @Override
                    public void onNext(CommonInfo result) {
                        // The send result goes to onCodeSent. The view decides what follows, such
                        // as a resend timer.
                        mView.onCodeSent(result);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * The paging and load hooks that come with the overridden presenter type do nothing in this
     * presenter.
     */
    @Override
    public void getMoreData() {
    }

    @Override
    public void loadData(boolean isRefresh) {

    }
}
