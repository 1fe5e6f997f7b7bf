/*
 * Loads data for the mother-status screen and hands it to a MotherStatuView. loadData requests the
 * user-type list and passes it to showUserTypes. request switches on an action code and, for
 * ACTION_SET_USER_DATE, sends the given map to setUserDate and passes the result to showUserDate.
 * Each request shows the view's loading indicator and applies view.bindLifecycle() through compose
 * before subscribing. The only state is the view given to the constructor.
 */
package com.selviro.brocast.module.home.motherStatu;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.api.bean.UserTypeListInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.functions.Action0;

public class MotherStatuPresenter implements RequestPresenter {

    /**
     * The only code request matches; any other value falls through the switch and starts no
     * request.
     */
    public static final int ACTION_SET_USER_DATE = 0;//用户状态

    private final MotherStatuView view;

    public MotherStatuPresenter(MotherStatuView view) {
        this.view = view;
    }

    /**
     * Starts a new request on every call, with nothing to stop overlapping loads. compose comes
     * after doOnSubscribe, so the lifecycle transformer wraps a chain that already includes the
     * loading hook.
     */
    @Override
    public void loadData(boolean isRefresh) {
        // showLoading is hooked in before the request; hideLoading runs on error and on
        // completion.
        RetrofitService.getUserTypeList()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<UserTypeListInfo>>() {

                    @Override
                    public void onNext(List<UserTypeListInfo> userTypeListInfos) {
                        handleUserTypes(userTypeListInfos);
                    }

                    // Under the RxJava contract, onError and onCompleted are alternative terminal
                    // events, so only one hideLoading runs per request. A load failure shows a
                    // fixed refresh-failed string resource, not the exception's message.
                    @Override
                    protected void onError(ApiException ex) {
                        view.hideLoading();
                        ToastUtils.showResId(R.string.toast_common_refresh_fail);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    void handleUserTypes(List<UserTypeListInfo> infos) {
                        view.showUserTypes(infos);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    /**
     * The map is passed to setUserDate unchanged, so its keys are whatever the caller built.
     */
    @Override
    public void request(int action, Map<String, Object> map) {
        switch (action) {
            case ACTION_SET_USER_DATE:
                RetrofitService.setUserDate(map)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<UserDateInfo>() {

                            @Override
                            public void onNext(UserDateInfo userDateInfo) {
                                handleUserDate(userDateInfo);
                            }

                            // Unlike loadData, a failure here shows the ApiException's display
                            // message.
                            @Override
                            protected void onError(ApiException ex) {
                                view.hideLoading();
                                ToastUtils.show(ex.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            void handleUserDate(UserDateInfo info) {
                                view.showUserDate(info);
                            }
                        });
                break;

        }
    }
}
