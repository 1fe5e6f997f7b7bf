/*
 * Loads activity entries page by page for a LoadMoreView and keeps the paging position in
 * pageIndex and offset. loadData fetches page 0 for a refresh, or the current offset otherwise,
 * and hands the reply to handleData. getMoreData fetches at offset and hands the reply to
 * handleMoreData. In both handlers a short page calls showNoMoreData and a full page advances, so
 * offset moves only after a full page of PAGE_SIZE items.
 */
package com.selviro.brocast.module.mine.activity;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.ActivityListInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.LoadMoreView;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

public class ActivityPresenterImpl implements Presenter {

    /**
     * PAGE_SIZE only decides whether a reply was a full page. The request itself sends just the
     * offset and listType.
     */
    private static final int PAGE_SIZE = 10;
    private final LoadMoreView view;
    private int listType;
    private int offset = 0;
    private int pageIndex = 0;

    public ActivityPresenterImpl(LoadMoreView view, int listType) {
        this.view = view;
        this.listType = listType;
    }

    @Override
    public void loadData(final boolean refresh) {
        // A refresh requests the first page; paging restarts only once its reply has items.
        // Otherwise the current offset is reused.
        RetrofitService.getActivityList(refresh ? 0 : offset, listType).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                // Only a non-refresh load shows the loading view. A refresh instead ends with
                // stopRefreshing, called from onError or onCompleted.
                if (!refresh) {
                    view.showLoading();
                }
            }

        }).subscribe(new CommonObserver<List<ActivityListInfo>>() {
            @Override
            protected void onError(ApiException ex) {
                if (refresh) {
                    view.stopRefreshing();
                    ToastUtils.showResId(R.string.toast_common_refresh_fail);
                } else {
                    view.showNetworkError();
                }
            }

            @Override
            public void onCompleted() {
                if (refresh) {
                    view.stopRefreshing();
                }
            }

            @Override
            public void onNext(List<ActivityListInfo> activityListInfos) {
                handleData(refresh, activityListInfos);
            }
        });
    }

    @Override
    public void getMoreData() {
        // This path does no loading view or refresh handling. A failure calls showLoadAbnormal and
        // leaves offset unchanged, so the next load-more request asks for the same page again.
        RetrofitService.getActivityList(offset, listType).subscribe(new CommonObserver<List<ActivityListInfo>>() {
            @Override
            protected void onError(ApiException ex) {
                view.showLoadAbnormal();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<ActivityListInfo> activityListInfos) {
                handleMoreData(activityListInfos);
            }
        });
    }


    public void handleMoreData(List<ActivityListInfo> activityListInfos) {
        if (activityListInfos.isEmpty() || activityListInfos.size() == 0) {
            view.showNoMoreData();
        } else {
            view.appendItems(activityListInfos);
            if (activityListInfos.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                // Example: after the first page offset is 10. A full second page makes pageIndex 2
                // and offset 20. A reply of 4 items instead appends them, calls showNoMoreData and
                // keeps offset at 20.
                pageIndex++;
                offset = PAGE_SIZE * pageIndex;
            }
        }
    }

    public void handleData(boolean refresh, List<ActivityListInfo> activityListInfos) {
        if (activityListInfos.isEmpty() || activityListInfos.size() == 0) {
            // An empty refresh keeps the rows already shown and only shows a toast. An empty
            // initial load shows the no-data error view. In neither case do pageIndex or offset
            // change.
            if (refresh) {
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                view.showErrorCode(R.string.tv_common_custom_not_data, R.mipmap.ic_no_data);
            }

        } else {
            view.hideLoading();
            if (refresh) {
                pageIndex = 0;
                offset = 0;
            }
            view.showItems(activityListInfos);
            // Example: a refresh returning 10 items sets pageIndex to 1 and offset to 10. A
            // refresh returning 7 items calls showNoMoreData and leaves offset at 0.
            if (activityListInfos.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                pageIndex++;
                offset = PAGE_SIZE * pageIndex;
            }
        }
    }
}
