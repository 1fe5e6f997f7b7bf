/*
 * Presenter for the profile screen: each method builds one RetrofitService request, passes it
 * through the view's bindLifecycle transformer and subscribes with a CommonObserver. Each request
 * follows the same flow: loading is shown when the subscription starts, the result is cast to its
 * bean type and handed to the matching view callback, and loading is hidden on completion or on
 * error. On error the error's display message is also shown as a toast. The only shared state is
 * the view supplied at construction.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

public class UserInfoPresenterImpl implements UserInfoPresenter {
    /**
     * The sole collaborator; every callback and loading toggle goes to it.
     */
    private final UserInfoView view;

    public UserInfoPresenterImpl(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void getMoreData() {
        // Requests the same extended-fields endpoint as loadExtendFields and routes the result to
        // showExtendFields the same way.
        RetrofitService.getUserExtendFieldsInfo().doOnSubscribe(new rx.functions.Action0() {

            @Override
            public void call() {
                // doOnSubscribe runs when subscribe is called, so loading appears before the
                // request is sent.
                view.showLoading();
            }
        }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
            @Override
            public void onNext(Object o) {
                // The cast assumes the endpoint emits UserExtendFieldsInfo.
                handleExtendFields((UserExtendFieldsInfo) o);
            }

            @Override
            protected void onError(ApiException ex) {
                // Both error and completion hide loading, so whichever one ends the stream clears
                // it.
                view.hideLoading();
                ToastUtils.show(ex.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            public void handleExtendFields(UserExtendFieldsInfo extendFieldsInfo) {
                view.showExtendFields(extendFieldsInfo);
            }
        });
    }

    @Override
    public void loadCityList() {
        // The reply goes to showCityList, which fills the picker lists and opens the picker.
        RetrofitService.getCityList().doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
            public void handleCityList(CityListInfo cityListInfo) {
                view.showCityList(cityListInfo);
            }

            @Override
            public void onNext(Object object) {
                handleCityList((CityListInfo) object);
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
        });
    }

    @Override
    public void submitPerfectInfo(Map<String, Object> paramsMap) {
        // paramsMap is sent as the caller built it; the reply reaches showPerfectInfo, which
        // decides where the screen goes next.
        RetrofitService.getPerfect(paramsMap).doOnSubscribe(new rx.functions.Action0() {

            @Override
            public void call() {
                view.showLoading();
            }
        }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
            public void handlePerfectInfo(PerfectInfo perfectInfo) {
                view.showPerfectInfo(perfectInfo);
            }

            @Override
            public void onNext(Object object) {
                handlePerfectInfo((PerfectInfo) object);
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
        });
    }

    @Override
    public void loadExtendFields() {
        RetrofitService.getUserExtendFieldsInfo().doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
            @Override
            public void onNext(Object o) {
                handleExtendFields((UserExtendFieldsInfo) o);
            }

            @Override
            protected void onError(ApiException ex) {
                view.hideLoading();
                ToastUtils.show(ex.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
            public void handleExtendFields(UserExtendFieldsInfo extendFieldsInfo) {
                view.showExtendFields(extendFieldsInfo);
            }
        });
    }

    @Override
    public void uploadImage(String userId, String imagePath) {
        // userId may be empty and imagePath is the base64 text of the chosen images; the result's
        // id and URL go to showUploadImage.
        RetrofitService.getUploadImage(userId,imagePath).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
            @Override
            public void onNext(Object o) {
                handleUploadImage((UploadImage) o);
            }

            @Override
            protected void onError(ApiException ex) {
                view.hideLoading();
                ToastUtils.show(ex.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            public void handleUploadImage(UploadImage uploadImage) {
                view.showUploadImage(uploadImage);
            }
        });
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
