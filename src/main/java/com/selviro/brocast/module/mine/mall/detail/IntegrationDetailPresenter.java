/*
 * Fetches one goods record for the id given at construction and drives the detail view with it:
 * loading is shown on subscribe, the record goes to showDetail, and loading is hidden on
 * completion or after an error toast.
 */
package com.selviro.brocast.module.mine.mall.detail;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

public class IntegrationDetailPresenter implements RequestPresenter {
    private final IntegrationDetailView view;
    private final String gid;

    public IntegrationDetailPresenter(IntegrationDetailView view, String gid) {
        this.view = view;
        this.gid = gid;
    }


    @Override
    public void request(int i, Map<String, Object> params) {

    }

    @Override
    public void loadData(boolean b) {
        // observeOn moves the record, the error and the completion to the main thread;
        // doOnSubscribe sits below it, so showLoading runs on whatever thread calls loadData.
        RetrofitService.getGoodsDetail(gid)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .subscribe(new CommonObserver<IntegrationDetailInfo>() {
                    @Override
                    public void onNext(IntegrationDetailInfo integrationDetailInfo) {
                        view.showDetail(integrationDetailInfo);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void getMoreData() {

    }
}
