/*
 * Loads data for the mother-status screen and hands it to a MotherStatuView. loadData requests the
 * user-type list and passes it to showUserTypes. request, for ACTION_SET_USER_DATE, sends the
 * caller's map to setUserDate and passes the result to showUserDate. Each chain passes an Action0
 * that shows loading and then a CommonObserver to b, and view.bindLifecycle() to a. The view given
 * to the constructor is the only state.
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

public class MotherStatuPresenterAlt implements RequestPresenter {

    /**
     * The one action request handles; any other code falls through the switch without sending
     * anything.
     */
    public static final int ACTION_SET_USER_DATE = 0;//用户状态

    private final MotherStatuView view;

    public MotherStatuPresenterAlt(MotherStatuView view) {
        this.view = view;
    }

    /**
     * Starts a new request on every call; nothing prevents overlapping loads.
     */
    @Override
    public void loadData(boolean isRefresh) {
        // showLoading is hooked in before the request starts; in this observer hideLoading is
        // called from onCompleted and onError.
        RetrofitService.getUserTypeList()
                .b(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .a(view.bindLifecycle())
                .b(new CommonObserver<List<UserTypeListInfo>>() {

                    @Override
                    public void onNext(List<UserTypeListInfo> userTypeListInfos) {
                        handleUserTypes(userTypeListInfos);
                    }

                    // Load failures show a fixed refresh-failed string resource, not the
                    // exception's own text.
                    @Override
                    protected void onError(ApiException ex) {
                        view.hideLoading();
                        ToastUtils.showResId(R.string.toast_common_refresh_fail);
                    }

                    // onError and onCompleted are alternative terminal events under the RxJava
                    // contract, so only one of the two hide calls runs per request.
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
     * map is handed to setUserDate as is; only the action code selects what happens.
     */
    @Override
    public void request(int action, Map<String, Object> map) {
        switch (action) {
            case ACTION_SET_USER_DATE:
                RetrofitService.setUserDate(map)
                        .b(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .a(view.bindLifecycle())
                        .b(new CommonObserver<UserDateInfo>() {

                            @Override
                            public void onNext(UserDateInfo userDateInfo) {
                                handleUserDate(userDateInfo);
                            }

                            // Here the toast carries ex.getDisplayMessage(), unlike the fixed
                            // message in loadData.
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
