/*
 * Drives the login screen's network calls: anonymous login, username and password login, asking
 * for a verification code for a phone number, and sending user data under an action code. Each
 * call takes an RxJava Observable from RetrofitService, shows the view's loading indicator on
 * subscription, ties the stream to the view's lifecycle through bindLifecycle, and subscribes a
 * CommonObserver that casts the result and hands it to a matching view callback. Loading is hidden
 * on error or on completion, and errors appear as a toast with the exception's display message.
 */
package com.selviro.brocast.module.home.login;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

public class LoginPresenterImpl implements LoginPresenter {
    /**
     * Action code for request(); any other value makes request() do nothing.
     */
    public static final int SET_USER_DATA = 0;
    private final LoginView view;
    /**
     * Phone number from the latest requestCode call, kept even if that request fails; it stays
     * null until requestCode runs.
     */
    public String phone;
    private final String account;

    /**
     * Both arguments are stored as given; view must not be null, since every request calls
     * view.bindLifecycle() right away.
     */
    public LoginPresenterImpl(LoginView view, String account) {
        this.view = view;
        this.account = account;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loginAnonymously() {
        // Each item this stream emits is cast to LoginInfo in onNext, so the anonymous-login
        // endpoint must produce that type.
        RetrofitService.getAnonymousLogin()
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Runs when the subscription is made, so the indicator shows before any
                        // response arrives.
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleLogin((LoginInfo) o);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // An Rx stream ends with either an error or completion, never both, so the
                        // indicator is hidden on each path.
                        view.hideLoading();
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void handleLogin(LoginInfo data) {
                        view.onLoginResult(data);
                    }
                });
    }

    @Override
    public void login(String username, String password) {
        // Same flow as loginAnonymously; username and password go to the endpoint unchanged and
        // the result reaches view.onLoginResult.
        RetrofitService.getLogin(username, password)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //showLoading
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleLogin((LoginInfo) o);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.hideLoading();
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        //hideLoading
                        view.hideLoading();
                    }

                    public void handleLogin(LoginInfo data) {
                        view.onLoginResult(data);
                    }
                });
    }

    @Override
    public void requestCode(String phone) {
        // Stored before the request starts, so the field holds the number even when the call
        // errors.
        this.phone = phone;
        RetrofitService.getVerificationCode(this.phone)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //showLoading
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Responses to the code request are expected as CommonInfo and passed to
                        // view.onCommonResult unchanged.
                        handleCommon((CommonInfo) o);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.hideLoading();
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        //hideLoading
                        view.hideLoading();
                    }

                    public void handleCommon(CommonInfo data) {
                        view.onCommonResult(data);
                    }
                });
    }

    @Override
    public void request(int action, Map<String, Object> map) {
        // Only SET_USER_DATA, value 0, starts a request; for example action 1 hits default, so
        // nothing is sent and no loading indicator appears.
        switch (action) {
            case SET_USER_DATA:
                // The map is handed to setUserDate as the request data; its keys and values are
                // whatever the caller put in.
                RetrofitService.setUserDate(map)
                        .doOnSubscribe(new rx.functions.Action0() {
                            @Override
                            public void call() {
                                //showLoading
                                view.showLoading();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object o) {
                                // Results here must be UserDateInfo, which reaches the view
                                // through onUserDateResult.
                                handleUserDate((UserDateInfo) o);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                //hideLoading
                                view.hideLoading();
                            }

                            public void handleUserDate(UserDateInfo data) {
                                view.onUserDateResult(data);
                            }
                        });
                break;
            default:
                break;
        }
    }

}
