/*
 * Pages through rule items for a LoadMoreView. loadData requests the first page on refresh, or
 * otherwise the page at the current offset, and hands the result to handleRefreshResult.
 * getMoreData requests at the offset when the list end is reached and hands the result to
 * handleList. The shared offset grows by 10 per full page, and a page of fewer than ten items
 * stops further loading.
 */
package com.selviro.brocast.module.mine.mall.rule;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.module.base.LoadMoreView;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;
import rx.Subscriber;

import java.util.List;

public class IntegrationRulePresenter implements Presenter {
    private static final int PAGE_SIZE = 10;
    private final LoadMoreView view;
    /**
     * Start index for the next request. A successful refresh sets it back to 0, and each page of
     * ten or more items adds 10.
     */
    private int offset = 0;


    public IntegrationRulePresenter(LoadMoreView view) {
        this.view = view;
    }

    @Override
    public void loadData(boolean refresh) {
        int requestOffset = offset;
        // A refresh ignores the current offset and starts from the first page.
        if (refresh) {
            requestOffset = 0;
        }
        RetrofitService.getRuleList(requestOffset)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading state appears only for a non-refresh load; a refresh is
                        // closed by stopRefreshing instead.
                        if (!refresh) {
                            view.showLoading();
                        }
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new Subscriber<List<IntegrationRuleInfo>>() {
                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            view.stopRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh just toasts and keeps what is shown; a failed
                        // non-refresh load shows the network error state.
                        if (refresh) {
                            view.stopRefreshing();
                            ToastUtils.showResId(R.string.toast_common_refresh_fail);
                        } else {
                            view.showNetworkError();
                        }
                    }

                    @Override
                    public void onNext(List<IntegrationRuleInfo> list) {
                        // `refresh` is the value passed to this loadData call, not any later one.
                        handleRefreshResult(refresh, list);
                    }
                });
    }

    @Override
    public void getMoreData() {
        RetrofitService.getRuleList(offset)
                .compose(view.bindLifecycle())

                .subscribe(new Subscriber<List<IntegrationRuleInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the load-more failure in the footer. The offset is not advanced,
                        // so a retry requests the same page.
                        view.showLoadAbnormal();
                    }

                    @Override
                    public void onNext(List<IntegrationRuleInfo> list) {
                        handleList(list);
                    }
                });
    }


    public void handleList(List<IntegrationRuleInfo> list) {
        if (list.isEmpty() || list.size() == 0) {
            view.showNoMoreData();
        } else {
            view.appendItems(list);
            // Example: at offset 0, a page of 10 is appended and offset becomes 10. A following
            // page of 3 is appended, no-more-data is shown, and offset stays at 10.
            if (list.size() < 10) {
                view.showNoMoreData();
            } else {
                offset += 10;
            }
        }
    }

    /**
     * 刷新数据回调
     */
    public void handleRefreshResult(boolean refresh, List<IntegrationRuleInfo> list) {
        if (list.isEmpty() || list.size() == 0) {
            // An empty refresh gives only a toast and keeps the current items; an empty first load
            // shows the error state.
            if (refresh) {
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                view.showError();
            }
        } else {
            view.hideLoading();
            if (refresh) {
                // Reset before the increment below, so after a full refreshed page the next
                // getMoreData starts at 10.
                offset = 0;
            }
            view.showItems(list);
            if (list.size() < 10) {
                view.showNoMoreData();
            } else {
                offset += 10;
            }
        }
    }
}
