/*
 * Shows one kind of the user's collected items as a paged list and removes items on request. Each
 * page request goes through listTransformer, which wraps every MineCollectsInfo in a
 * CollectItemWrapper carrying a view type, gathers them into one list and ties the stream to the
 * view's lifecycle. showResult and appendResult then update the view and advance pageOffset only
 * after a full page, so the next getMoreData asks for the following page. pageOffset is the only
 * mutable state and is shared by loadData, getMoreData and onAllItemsRemoved; loadData(true) or
 * onAllItemsRemoved restarts paging from the top.
 */
package com.selviro.brocast.module.mine.collect;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.CollectItemWrapper;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

import java.util.List;

/**
 * Pages through the collections of one data_type ("" all, "1" article, "2" video). loadData
 * replaces the list, getMoreData appends the next page.
 */
public class CollectPresenterImpl implements CollectPresenter {

    /**
     * A page shorter than this means there are no more pages.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Receives every result and every loading, empty and error state change from this presenter.
     */
    private final CollectView view;
    /**
     * Sent unchanged with each getCollectsList call, so one presenter instance serves one
     * category.
     */
    private final String dataType;
    /**
     * Resets to 0 on refresh and moves on by PAGE_SIZE only after a full page.
     */
    private int pageOffset = 0;

    /**
     * 收藏条目改造：文章按封面选择条目类型，其余为讲座
     */
    private Observable.Transformer<MineCollectsInfo, List<CollectItemWrapper>> listTransformer =
            new Observable.Transformer<MineCollectsInfo, List<CollectItemWrapper>>() {
        // map turns each emitted MineCollectsInfo into one wrapper, and toList gathers them into a
        // single list once the source completes; an empty page becomes an empty list, not a
        // missing emission.
        @Override
        public Observable<List<CollectItemWrapper>> call(Observable<MineCollectsInfo> observable) {
            return observable.map(new Func1<MineCollectsInfo, CollectItemWrapper>() {
                @Override
                public CollectItemWrapper call(MineCollectsInfo info) {
                    // Articles: a cover with file type below 1 and exactly one picture gives 3,
                    // any other cover 4, no cover 1. Everything else is a lesson (2).
                    if ("1".equals(info.getData_type())) {
                        // A cover type or file type that is not an integer makes Integer.valueOf
                        // throw inside map, which ends the stream in onError; e.g. cover_type "2",
                        // file_type "0" and one cover entry give ITEM_TYPE_PIC_NORMAL.
                        if (Integer.valueOf(info.getCover_type()) > 0) {
                            if (Integer.valueOf(info.getFile_type()) < 1 && info.getCover().size() == 1) {
                                return new CollectItemWrapper(CollectItemWrapper.ITEM_TYPE_PIC_NORMAL, info);
                            } else {
                                // The same article with two cover entries, or with file_type "1",
                                // lands here as ITEM_TYPE_MULTI_PIC_NORMAL.
                                return new CollectItemWrapper(CollectItemWrapper.ITEM_TYPE_MULTI_PIC_NORMAL, info);
                            }
                        }
                        return new CollectItemWrapper(CollectItemWrapper.ITEM_TYPE_NORMAL, info);
                    }
                    return new CollectItemWrapper(CollectItemWrapper.ITEM_TYPE_LESSON, info);
                }
            }).toList().compose(view.<List<CollectItemWrapper>>bindLifecycle());
        }
    };

    public CollectPresenterImpl(CollectView view, String dataType) {
        this.view = view;
        this.dataType = dataType;
    }

    @Override
    public void loadData(final boolean refresh) {
        // A refresh restarts at offset 0; a plain load (refresh false) keeps the current offset.
        if (refresh) {
            pageOffset = 0;
        }
        RetrofitService.getCollectsList(pageOffset, dataType)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Only a plain load shows the loading view; a refresh is ended through
                        // stopRefreshing in onError or onCompleted instead.
                        if (!refresh) {
                            view.showLoading();
                        }
                    }
                })
                .compose(listTransformer)
                .subscribe(new CommonObserver<List<CollectItemWrapper>>() {
                    @Override
                    public void onNext(List<CollectItemWrapper> items) {
                        showResult(refresh, items);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed refresh leaves the current list alone and shows a toast; a
                        // failed plain load switches the view to the network-error state.
                        if (refresh) {
                            view.stopRefreshing();
                            ToastUtils.showResId(R.string.toast_common_refresh_fail);
                        } else {
                            view.showNetworkError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // For a plain load hideLoading already ran in showResult, since toList
                        // delivers onNext before completion.
                        if (refresh) {
                            view.stopRefreshing();
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Requests the page at the current pageOffset, which the last full page moved on: after a
        // first load of 10 items the offset is 10, so this asks for offset 10; no loading view is
        // shown.
        RetrofitService.getCollectsList(pageOffset, dataType)
                .compose(listTransformer)
                .subscribe(new CommonObserver<List<CollectItemWrapper>>() {
                    @Override
                    public void onNext(List<CollectItemWrapper> items) {
                        appendResult(items);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed page leaves pageOffset unchanged, so calling getMoreData again
                        // retries the same page.
                        view.showLoadAbnormal();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 处理首次加载或刷新返回的收藏列表
     */
    public void showResult(boolean refresh, List<CollectItemWrapper> items) {
        // Called before the empty check so the loading view is dismissed in every branch.
        view.hideLoading();
        if (items.isEmpty()) {
            // An empty refresh keeps the list and only shows a toast; an empty first load shows
            // the empty state.
            if (refresh) {
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                view.showEmpty(0);
            }
            return;
        }
        // Example: a full page of 10 moves pageOffset from 0 to 10; a page of 7 shows no-more-data
        // and leaves the offset at 0.
        view.showData(items);
        if (items.size() < PAGE_SIZE) {
            view.showNoMoreData();
        } else {
            pageOffset += PAGE_SIZE;
        }
    }

    /**
     * 处理加载更多返回的收藏列表
     */
    public void appendResult(List<CollectItemWrapper> items) {
        // An empty page means the previous full page was the last one, e.g. exactly 20 items
        // arrive as pages of 10, 10 and then 0.
        if (items.isEmpty()) {
            view.showNoMoreData();
            return;
        }
        view.showMoreData(items);
        // Same rule as in showResult: at offset 10 a page of 10 moves it to 20, while a page of 4
        // ends paging.
        if (items.size() < PAGE_SIZE) {
            view.showNoMoreData();
        } else {
            pageOffset += PAGE_SIZE;
        }
    }

    @Override
    public void deleteCollects(String markIds) {
        // markIds goes to the request unchanged, and the response reaches the view as is through
        // onDeleteResult.
        RetrofitService.getCancelMark(markIds)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.<CommonInfo>bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {
                    @Override
                    public void onNext(CommonInfo commonInfo) {
                        view.onDeleteResult(commonInfo);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // hideLoading is called in both onError and onCompleted because a request
                        // ends in only one of the two.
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
    public void onAllItemsRemoved(Object o) {
        // Nothing is left, so the next load starts from the first page again.
        pageOffset = 0;
        // The same empty-state call that showResult makes for an empty first load.
        view.showEmpty(0);
    }
}
