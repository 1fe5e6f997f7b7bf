/*
 * Loads the tools list for a ToolsDetailView from RetrofitService.getToolsList. The request shows
 * loading when subscribed and is bound to the view's lifecycle. It reports the list, a network
 * error or completion back to the view. forceReload has no effect.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.Presenter;

import java.util.List;

public class ToolsListPresenter implements Presenter{
    private final ToolsDetailView view;

    public ToolsListPresenter(ToolsDetailView view) {
        this.view=view;
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean forceReload) {
        RetrofitService.getToolsList()
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Runs when subscribe is called, so the loading state appears before the
                        // request goes out.
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<ToolsDetailInfo>>() {
                    @Override
                    protected void onError(ApiException e) {
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(List<ToolsDetailInfo> list) {
                        view.showToolsList(list);
                    }

                    @Override
                    public void onCompleted() {
                        // Under the Rx contract a stream ends in either an error or a completion,
                        // so hideLoading here runs only after a successful load.
                        view.hideLoading();
                    }
                });
    }
}
