/*
 * Issues the mine page's network requests through RetrofitService and reports progress and results
 * to a MineMainView. Each request shows loading when subscribed, is tied to the view's lifecycle
 * through bindLifecycle, and hides loading on completion or error. loadData hands the user's info
 * to the view, and request type 1 logs out and then asks the view to refresh.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

public class MineMainPresenter implements RequestPresenter{


    private MineMainView view;

    public MineMainPresenter(MineMainView view) {
        this.view = view;
    }

    /**
     * Has no body, so calls to it have no effect.
     */
    @Override
    public void getMoreData() {

    }

    @Override
    public void request(int type , Map<String, Object> params) {
        // Only type 1 is handled; any other type matches no case, sends no request and raises no
        // error.
        switch(type){

            case 1://logout
                RetrofitService.getLogout(params)
                        .doOnSubscribe(new rx.functions.Action0()
                        {
                            @Override
                            public void call()
                            {
                                view.showLoading();
                            }
                        })
                        .compose(view.<CommonInfo>bindLifecycle())
                        .subscribe(new CommonObserver()
                        {
                            @Override
                            public void onNext(Object o)
                            {
                                // CommonObserver delivers Object, so this cast throws
                                // ClassCastException if the stream emits anything but CommonInfo.
                                // The info's contents are never read: its arrival alone triggers
                                // refreshDelayed.
                                handleCommonInfo((CommonInfo) o);
                            }

                            public void handleCommonInfo(CommonInfo info)
                            {
                                view.refreshDelayed();
                            }


                            @Override
                            protected void onError(ApiException exception)
                            {
                                view.hideLoading();
                                // Logout failures reach the user as a toast of the exception's
                                // display message, unlike loadData's failures.
                                ToastUtils.show(exception.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted()
                            {
                                view.hideLoading();
                            }
                        });
                break;


        }

    }


    /**
     * refresh is not read; every call sends the same user-info request.
     */
    @Override
    public void loadData(boolean refresh) {
        RetrofitService.getUserInfo()
                .doOnSubscribe(new rx.functions.Action0()
                {
                    @Override
                    public void call()
                    {
                        view.showLoading();
                    }
                })
                .compose(view.<LoginInfo>bindLifecycle())
                .subscribe(new CommonObserver()
                {
                    @Override
                    public void onNext(Object o)
                    {
                        handleCommonInfo((LoginInfo) o);
                    }

                    public void handleCommonInfo(LoginInfo info)
                    {
                        view.showLoginInfo(info);
                    }


                    @Override
                    protected void onError(ApiException exception)
                    {
                        // On failure only the loading indicator is hidden; nothing else is
                        // reported to the view or the user.
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted()
                    {
                        view.hideLoading();
                    }
                });
    }


}
