/*
 * Requests share details for a tool page and passes the result to a ToolsCommonView. request sends
 * the caller's parameter map to RetrofitService.getShareDetail, and each ToolsDetailShareInfo
 * emitted by that call goes straight to view.showShareInfo.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.ToolsDetailShareInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;

import java.util.Map;

/**
 * Fetches share details for a tools page and hands them to ToolsCommonView. Only request() does any
 * work.
 */
public class ShareDetailPresenter implements RequestPresenter {
    private final ToolsCommonView view;
    private final String shareUrl;

    public ShareDetailPresenter(ToolsCommonView view,String shareUrl) {
        this.view = view;
        this.shareUrl=shareUrl;
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean forceReload) {

    }
    @Override
    public void request(int requestType, Map<String, Object> map) {
        // requestType is not read, so every call makes the same share-detail request. The map's
        // contents decide what is fetched; in ToolsCommonActivity they are manage_id and format.
        RetrofitService.getShareDetail(map)
                .subscribe(new CommonObserver<ToolsDetailShareInfo>() {
                    @Override
                    public void onNext(ToolsDetailShareInfo shareInfo) {
                        view.showShareInfo(shareInfo);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }
}
