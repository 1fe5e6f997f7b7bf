/*
 * Drives the circle detail screen: request runs one network call per action code and hands each
 * reply to view.showData, while loadData, getMoreData, handleList and appendList page through the
 * comment list. Each call wraps an observable from RetrofitService, shows or hides loading through
 * the view, and passes through the view's bindLifecycle transformer before subscribing. The paging
 * methods share the offset and pageIndex counters: handleList rewinds and advances them for a
 * first page, appendList advances them, and getMoreData reads offset to decide whether another
 * page can be fetched.
 */
package com.selviro.brocast.module.circles.detail;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CirclesDetailInfo;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.CricleCommentDetailInfo;
import com.selviro.brocast.api.bean.PraiseCommonInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

import java.util.List;
import java.util.Map;

/**
 * request() runs one-off requests picked by an ACTION_* code. loadData and getMoreData page through the
 * comment list PAGE_SIZE items at a time.
 */
public class CirclesDetailPresenter implements RequestPresenter {
    /**
     * These are the method codes for request(). Any other value matches no case and does nothing.
     */
    public static final int ACTION_FOLLOW_STATUS = 0;
    public static final int ACTION_PRAISE_CIRCLE = 1;
    public static final int ACTION_CIRCLE_DETAIL = 2;
    public static final int ACTION_COMMENT_LIST = 3;
    public static final int ACTION_PRAISE_COMMENT = 4;
    public static final int ACTION_COMMENT_DETAIL = 5;

    /**
     * All results, states and errors go to this view; the presenter keeps no other reference to
     * the screen.
     */
    private final CirclesDetailView view;

    /**
     * circleId names the circle for the detail, praise and comment list calls; userId is sent only
     * with the comment list.
     */
    private final String circleId;
    private final String userId;
    private static final int PAGE_SIZE = 10;
    private int offset = 0; // 默认加载的条目
    /**
     * Count of full pages loaded; the two counters are always reset and advanced together, so
     * offset always equals pageIndex * PAGE_SIZE, e.g. 2 pages give offset 20.
     */
    private int pageIndex = 0;

    public CirclesDetailPresenter(CirclesDetailView view, String circleId, String userId) {
        this.view = view;
        this.circleId = circleId;
        this.userId = userId;
    }


    /**
     * params is read only by the follow, comment list, praise comment and comment detail cases;
     * the praise circle and circle detail cases ignore it.
     */
    @Override
    public void request(int method, Map<String, Object> params) {
        switch (method) {
            case ACTION_FOLLOW_STATUS:
                //关注状态设置
                RetrofitService.getFollowStatus((String) params.get("user_id"), (Integer) params.get("is_follow")).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.<CommonInfo>bindLifecycle()).subscribe(new CommonObserver<CommonInfo>() {
                    // A CommonInfo reply reaches showData; hideLoading runs on completion or
                    // error, and no toast is shown on failure.
                    @Override
                    public void onNext(CommonInfo commonInfo) {
                        view.showData(commonInfo);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
                break;
            case ACTION_PRAISE_CIRCLE:
                //点赞星探圈子
                RetrofitService.getPraiseCricle(circleId).compose(view.<PraiseCommonInfo>bindLifecycle()).subscribe(new CommonObserver<PraiseCommonInfo>() {
                    @Override
                    public void onNext(PraiseCommonInfo commonInfo) {
                        view.showData(commonInfo);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        view.hideLoading();
                        ToastUtils.show(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
                break;
            case ACTION_CIRCLE_DETAIL:
                //星探圈子详情
                RetrofitService.getCricleDetail(circleId).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.<CirclesDetailInfo>bindLifecycle()).subscribe(new CommonObserver<CirclesDetailInfo>() {
                    @Override
                    public void onNext(CirclesDetailInfo commonInfo) {
                        view.showData(commonInfo);
                    }

                    // A failed detail load toasts the message and switches the view to its
                    // network-error state without calling hideLoading.
                    @Override
                    protected void onError(ApiException apiException) {
                        ToastUtils.show(apiException.getDisplayMessage());
                        view.showNetworkError();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
                break;
            case ACTION_COMMENT_LIST:
                //获取星探评论
                RetrofitService.getCommentCricle(params).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.<CirclesDetailListInfo>bindLifecycle()).subscribe(new CommonObserver<CirclesDetailListInfo>() {
                    @Override
                    public void onNext(CirclesDetailListInfo commonInfo) {
                        view.showData(commonInfo);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        view.hideLoading();
                        ToastUtils.show(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
                break;
            case ACTION_PRAISE_COMMENT:
                //点赞星探圈子评论
                RetrofitService.getPraiseCricleComment((String) params.get("content_id")).compose(view.<PraiseCommonInfo>bindLifecycle()).subscribe(new CommonObserver<PraiseCommonInfo>() {
                    @Override
                    public void onNext(PraiseCommonInfo commonInfo) {
                        view.showData(commonInfo);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        view.hideLoading();
                        ToastUtils.show(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
                break;
            case ACTION_COMMENT_DETAIL:
                //星探圈子评论详情
                RetrofitService.getCricleCommentDetail(params).compose(view.<CricleCommentDetailInfo>bindLifecycle()).subscribe(new CommonObserver<CricleCommentDetailInfo>() {
                    @Override
                    public void onNext(CricleCommentDetailInfo commonInfo) {
                        view.showData(commonInfo);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        view.hideLoading();
                        ToastUtils.show(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
                break;
        }
    }

    @Override
    public void loadData(final boolean refresh) {
        // A refresh requests offset 0; paging restarts only once its reply has items.
        RetrofitService.getCricleCommentList(circleId, userId, refresh ? 0 : offset).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // A refresh shows no loading state here; its end is signalled with stopRefreshing
                // in onError or onCompleted instead.
                if (!refresh)
                    view.showLoading();
            }
        }).compose(view.<List<CirclesDetailListInfo>>bindLifecycle()).subscribe(new CommonObserver<List<CirclesDetailListInfo>>() {
            @Override
            public void onNext(List<CirclesDetailListInfo> circlesDetailListInfo) {
                // Both a refresh and a first load go through handleList, which decides whether the
                // counters rewind.
                handleList(refresh, circlesDetailListInfo);
            }

            @Override
            protected void onError(ApiException apiException) {
                // A failed refresh keeps the current list and only stops the refresh indicator
                // with a toast; a failed first load shows the network-error state.
                if (refresh) {
                    view.stopRefreshing();
                    ToastUtils.showResId(R.string.toast_common_refresh_fail);
                } else {
                    view.hideLoading();
                    view.showNetworkError();
                }
            }

            @Override
            public void onCompleted() {
                if (refresh) {
                    view.stopRefreshing();
                }
                // hideLoading runs after either kind of load, even though a refresh never called
                // showLoading.
                view.hideLoading();
            }
        });
    }


    @Override
    public void getMoreData() {
        // offset 0 means no full page has been loaded since the counters started or rewound, so
        // nothing further is fetched; e.g. a first page of 7 items leaves offset 0 and this goes
        // straight to showNoMoreData without a request.
        if (offset == 0) {
            view.showNoMoreData();
        } else {
            // Requests the page starting at offset with no loading state on start, and hands the
            // result to appendList.
            RetrofitService
                    .getCricleCommentList(circleId, userId, offset)
                    .compose(view.<List<CirclesDetailListInfo>>bindLifecycle())
                    .subscribe(new CommonObserver<List<CirclesDetailListInfo>>() {
                        @Override
                        public void onNext(List<CirclesDetailListInfo> circlesDetailListInfos) {
                            appendList(circlesDetailListInfos);
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            // A failed page shows the load-abnormal state; offset is unchanged, so
                            // another call asks for the same page.
                            view.showLoadAbnormal();
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }
                    });
        }
    }

    /**
     * Appends a following page. An empty or short page ends paging through showNoMoreData and leaves
     * offset as it was. Only a full page advances it. Example: a third full page gives pageIndex 3
     * and offset 30.
     */
    public void appendList(List<CirclesDetailListInfo> datas) {
        if (datas.isEmpty() || datas.size() == 0) {
            view.showNoMoreData();
        } else {
            view.appendItems(datas);
            // The items are appended before the size check, so a short page of 4 still shows those
            // 4 and then ends paging with offset unchanged, say at 20.
            if (datas.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                ++pageIndex;
                offset = pageIndex * PAGE_SIZE;
            }
        }

    }


    /**
     * Replaces the list with the first page. On an empty result, a refresh shows a toast and any
     * other load calls showEmptyView, and the current items stay. A full page of 10 moves offset to 10
     * so getMoreData fetches the next page. Fewer than 10 items ends paging.
     */
    public void handleList(boolean refresh, List<CirclesDetailListInfo> datas) {
        // On empty data nothing is shown or cleared and the counters stay as they were, even on a
        // refresh.
        if (datas.isEmpty() || datas.size() == 0) {
            if (refresh) {
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                view.showEmptyView();
            }
        } else {
            // A non-empty reply clears the loading state here, before onCompleted does it again.
            view.hideLoading();
            // Only a refresh rewinds the counters; a non-refresh load counts on from the current
            // pageIndex, so from pageIndex 2 a full page gives 3 and offset 30.
            if (refresh) {
                pageIndex = 0;
                offset = 0;
            }
            view.showItems(datas);
            if (datas.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                ++pageIndex;
                offset = pageIndex * PAGE_SIZE;
            }
        }
    }
}
