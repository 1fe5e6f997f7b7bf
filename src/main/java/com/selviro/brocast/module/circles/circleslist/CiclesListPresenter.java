/*
 * Fetches circle posts page by page and runs follow, praise and delete calls for a CiclesListView.
 * loadData fetches a first page or a refresh, and getMoreData fetches the next page. Both pass the
 * response through mListMapper into typed list items and hand them to handleListResult or
 * appendItems, which move pageIndex and pageOffset and decide when to report no more data. request
 * dispatches on the ACTION_ constants and reads its arguments from the params map by fixed keys.
 * Each request is composed with view.bindLifecycle().
 */
package com.selviro.brocast.module.circles.circleslist;

import android.text.TextUtils;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.CiclesListItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CirclesListInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.PraiseCommonInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * Loads circle pages and runs follow, praise and delete. Paging keeps pageOffset = pageIndex *
 * PAGE_SIZE, less one per deleted row.
 */
public class CiclesListPresenter implements RequestPresenter {

    /**
     * Action codes for request. Follow reads user_id and is_follow from params, while praise and
     * delete read cricle_id.
     */
    public static final int ACTION_FOLLOW = 0;
    public static final int ACTION_PRAISE = 1;
    public static final int ACTION_DELETE = 2;

    /**
     * A reply with fewer rows than this counts as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Both start at 0, so the first load that is not a refresh asks for offset 0.
     */
    private int pageOffset = 0;
    private int pageIndex = 0;

    private CiclesListView view;
    private String cricleType;
    private int listMode;
    private boolean useEmptyView;//是否使用emptyview

    public CiclesListPresenter(CiclesListView view, String cricleType, int listMode, boolean useEmptyView) {
        this.view = view;
        this.cricleType = cricleType;
        this.listMode = listMode;
        this.useEmptyView = useEmptyView;
    }

    @Override
    public void request(int ac, Map<String, Object> params) {
        // An action code not listed here matches no case, and nothing is sent.
        switch (ac) {
            case ACTION_FOLLOW:
                // The casts need user_id to be a String and is_follow an Integer, or a
                // ClassCastException is thrown before any request is made.
                RetrofitService.getFollowStatus((String) params.get("user_id"),
                        (Integer) params.get("is_follow"))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<CommonInfo>() {
                            @Override
                            public void onNext(CommonInfo commonInfo) {
                                handleInfo(commonInfo);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            public void handleInfo(CommonInfo commonInfo) {
                            }
                        });
                break;
            case ACTION_PRAISE:
                //点赞
                RetrofitService.getPraiseCricle((String) params.get("cricle_id"))
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<PraiseCommonInfo>() {
                            @Override
                            public void onNext(PraiseCommonInfo commonInfo) {
                                handlePraise(commonInfo);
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

                            public void handlePraise(PraiseCommonInfo commonInfo) {
                                // The reply object goes back to the view unchanged, and the view
                                // tells praise and delete replies apart by their runtime type.
                                view.onOperationResult(commonInfo);

                            }
                        });
                break;
            case ACTION_DELETE:
                //删除
                RetrofitService.getDeleteCricle((String) params.get("cricle_id"))
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<CommonInfo>() {
                            @Override
                            public void onNext(CommonInfo commonInfo) {
                                handleDelete(commonInfo);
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

                            public void handleDelete(CommonInfo commonInfo) {
                                // The rows after the deleted one move up by one on the server.
                                if (pageOffset > 0) pageOffset--;
                                view.onOperationResult(commonInfo);
                            }
                        });
                break;
        }
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // A refresh requests offset 0 and restarts paging only once its reply has items. A first
        // load keeps the current offset.
        RetrofitService.getCricleList(listMode, cricleType, isRefresh ? 0 : pageOffset)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A refresh shows no loading view. Its end is signalled instead by
                        // stopRefreshing in onError or onCompleted.
                        if (!isRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .compose(mListMapper)
                .subscribe(new CommonObserver<List<CiclesListItem>>() {
                    @Override
                    public void onNext(List<CiclesListItem> ciclesListItems) {
                        handleResult(ciclesListItems);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed refresh only stops the refresh indicator and leaves the current
                        // rows in place. A failed first load shows the network error.
                        if (isRefresh) {
                            view.stopRefreshing();
                        } else {
                            view.showNetworkError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (isRefresh) {
                            view.stopRefreshing();
                        }
                    }

                    public void handleResult(List<CiclesListItem> list) {
                        handleListResult(isRefresh, list);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // The offset is the one left by the previous page's handleListResult or appendItems,
        // lowered by one for each delete.
        RetrofitService.getCricleList(listMode, cricleType, pageOffset)
                .compose(mListMapper)
                .subscribe(new CommonObserver<List<CiclesListItem>>() {
                    @Override
                    public void onNext(List<CiclesListItem> ciclesListItems) {
                        handleResult(ciclesListItems);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed page leaves pageOffset as it was, so the next load-more asks
                        // for the same offset again.
                        view.showLoadAbnormal();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(List<CiclesListItem> list) {
                        appendItems(list);
                    }
                });
    }

    /**
     * Example: with pageOffset 10, a reply of 10 rows appends them and moves pageIndex to 2 and
     * pageOffset to 20. A reply of 4 rows appends them and reports no more data without moving the
     * offset. An empty reply only reports no more data.
     */
    public void appendItems(List<CiclesListItem> list) {
        if (list == null || list.size() == 0) {
            view.showNoMoreData();
        } else {
            view.appendItems(list);
            if (list.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                pageIndex++;
                pageOffset += PAGE_SIZE;
            }
        }
    }

    /**
     * An empty reply on refresh only shows a toast and keeps the old rows and offsets. An empty
     * first load shows the empty view or the error view, depending on useEmptyView.
     */
    public void handleListResult(boolean isRefresh, List<CiclesListItem> list) {
        if (list == null || list.size() == 0) {
            if (isRefresh) {
                //下拉刷新没有新数据时提示
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                if (useEmptyView) {
                    view.showEmptyView();
                    view.hideLoading();
                } else {
                    view.showError();
                }
            }

        } else {
            //有数据时隐藏empty view
            view.hideLoading();
            // The offsets reset only after a refresh returns rows, so a refresh that fails or
            // comes back empty keeps the current paging.
            if (isRefresh) {
                pageOffset = 0;
                pageIndex = 0;
            }
            //展示
            view.showItems(list);
            if (list.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                pageIndex++;
                // This is recomputed from pageIndex rather than added to, so a delete's decrement
                // does not carry over. Example: a full first page gives pageIndex 1 and pageOffset
                // 10.
                pageOffset = pageIndex * PAGE_SIZE;
            }
        }
    }

    /**
     * Maps each emitted CirclesListInfo to a list item by its cricle_type: "2" gives item type 2,
     * "3" gives type 3, and anything else, including null or empty, gives type 1. toList emits one
     * list when the source completes, so a reply with no entries arrives as an empty list.
     */
    private Observable.Transformer<CirclesListInfo, List<CiclesListItem>> mListMapper = new Observable.Transformer<CirclesListInfo, List<CiclesListItem>>() {
        @Override
        public Observable<List<CiclesListItem>> call(Observable<CirclesListInfo> requestObservable) {
            return requestObservable.map(new Func1<CirclesListInfo, CiclesListItem>() {
                @Override
                public CiclesListItem call(CirclesListInfo cirlcesInfo) {
                    return toListItem(cirlcesInfo);
                }

                public CiclesListItem toListItem(CirclesListInfo cirlcesInfo) {
                    String circlesType = cirlcesInfo.getCricle_type();
                    if (!TextUtils.isEmpty(circlesType) && circlesType.equals("2")) {
                        return new CiclesListItem(2, cirlcesInfo);
                    } else if (!TextUtils.isEmpty(circlesType) && circlesType.equals("3")) {
                        return new CiclesListItem(3, cirlcesInfo);
                    } else {
                        return new CiclesListItem(1, cirlcesInfo);
                    }
                }
            }).toList().compose(view.bindLifecycle());
        }
    };


}
