/*
 * Drives the ovulation tools screen's two network calls: loading the record list for the date
 * fixed at construction, and adding a record. Each call shows loading on subscribe and passes
 * through the view's lifecycle transformer. It then reports the result, or a network error, back
 * through OvulationToolsView.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.AddRecordInfo;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;

import java.util.List;
import java.util.Map;

import rx.functions.Action0;

public class OvulationToolsPresenter implements RequestPresenter {
    private final OvulationToolsView view;
    /**
     * Set only by the constructor, so every loadData call queries this same date.
     */
    private String recordDate;

    public OvulationToolsPresenter(OvulationToolsView view, String recordDate) {
        this.view = view;
        this.recordDate = recordDate;
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // showLoading runs in doOnSubscribe, so the indicator appears when subscribe() below
        // starts the request, not when the Observable is built.
        RetrofitService.getRecordList(recordDate)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<RecordListInfo>>() {
                    @Override
                    public void onNext(List<RecordListInfo> recordListInfoList) {
                        handleRecordList(recordListInfoList);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showNetworkError();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Loading is hidden right after the list is handed to the view, inside onNext,
                    // because onCompleted does nothing here.
                    public void handleRecordList(List<RecordListInfo> recordListInfoList) {
                        view.onRecordListLoaded(recordListInfoList);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void request(int type, Map<String, Object> map) {
        // type and map are passed unchanged to addRecord, and their meaning is set by that service
        // call.
        RetrofitService.addRecord(type, map)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<AddRecordInfo>() {
                    @Override
                    public void onNext(AddRecordInfo addRecordInfo) {
                        handleRecordAdded(addRecordInfo);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showNetworkError();
                    }

                    // Unlike in loadData, loading is hidden on completion rather than after
                    // onNext, so it follows delivery of the added record.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void handleRecordAdded(AddRecordInfo addRecordInfo) {
                        view.onRecordAdded(addRecordInfo);
                    }
                });
    }
}
