package com.selviro.brocast.module.home;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.api.bean.MessageUnReadCountInfo;
import com.selviro.brocast.api.bean.OneActivityInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class HomePresenter implements RequestPresenter {

    public static final int TYPE_SET_POSITION = 0;
    public static final int TYPE_ONE_ACTIVITY = 1;

    private HomeView view;
    private String navTag;


    public HomePresenter(HomeView view, String navTag) {
        this.view = view;
        this.navTag = navTag;
    }

    @Override
    public void loadData(boolean forceLoad) {
        RetrofitService.getNavList(navTag)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<HomeInfo>>() {
                    @Override
                    public void onError(ApiException e) {
                        view.hideLoading();
                        view.showDefaultTabs();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<HomeInfo> data) {
                        view.showNavList(data);
                    }
                });
    }

    @Override
    public void getMoreData() {

        RetrofitService.getMessageUnReadCount("").compose(view.bindLifecycle()).subscribe(new CommonObserver<MessageUnReadCountInfo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(MessageUnReadCountInfo data) {
                view.showUnreadCount(data);
            }
        });
    }

    @Override
    public void request(int type, Map<String, Object> params) {
        switch (type) {
            case TYPE_SET_POSITION:
                RetrofitService.getSetposition(params).compose(view.bindLifecycle()).subscribe(new CommonObserver<CommonInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CommonInfo data) {
                    }
                });
                break;
            case TYPE_ONE_ACTIVITY:
                RetrofitService.getOneActivity().compose(view.bindLifecycle()).subscribe(new CommonObserver<OneActivityInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(OneActivityInfo data) {
                        view.showOneActivity(data);
                    }
                });
                break;
        }
    }
}
