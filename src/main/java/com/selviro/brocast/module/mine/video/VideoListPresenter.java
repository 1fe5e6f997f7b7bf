/*
 * Fetches one user's video lessons page by page, turns them into list items and drives a
 * ViewPointListView with the results. loadData handles the first load and pull-to-refresh,
 * getMoreData fetches the next page, and deleteArticle removes one lesson; all three share mOffset
 * and mPageIndex. handleRefresh and handleLoadMore use the size of each reply to choose between an
 * empty view, new items or the end-of-data signal, and they move the offset forward. Every list
 * request passes through mListMapper, which also binds it to the view's lifecycle.
 */
package com.selviro.brocast.module.mine.video;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.VideoListItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.DeleteLessonInfo;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.article.ViewPointListView;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;

import java.util.List;

public class VideoListPresenter implements ViewPointListPresenter {
    private final ViewPointListView mView;
    private final String mUserId;
    /**
     * mOffset advances by PAGE_SIZE per full page and drops by one per deleted entry. For example,
     * after two full pages of 10, the
     * index is 2 and the offset is 20.
     */
    private int mOffset = 0;
    /**
     * A reply with fewer than 10 items is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private int mPageIndex = 0;


    public VideoListPresenter(ViewPointListView view, String user_id) {
        mView = view;
        mUserId = user_id;
    }

    @Override
    public void loadData(final boolean refresh) {
        // A refresh requests offset 0. Paging restarts only once its reply has items.
        RetrofitService.getVideoList(mUserId, refresh ? 0 : mOffset)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Only a non-refresh load shows the loading indicator; a refresh relies on
                        // the refresh state that stopRefreshing later ends.
                        if (!refresh) mView.showLoading();
                    }
                })
                .compose(mListMapper)
                .subscribe(new CommonObserver<List<VideoListItem>>() {
                    @Override
                    public void onNext(List<VideoListItem> videoListInfo) {
                        handleRefresh(refresh, videoListInfo);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed refresh leaves the current list alone and only shows a toast. A
                        // failed first load shows the network error view instead.
                        if (refresh) {
                            mView.stopRefreshing();
                            ToastUtils.showResId(R.string.toast_common_refresh_fail);
                        } else {
                            mView.showNetworkError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (refresh) mView.stopRefreshing();
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Maps each emitted VideoListInfo to a VideoListItem of type 2 and gathers them with toList,
     * so subscribers get a single onNext holding the whole page. A source that emits nothing
     * yields an empty list, which is what the empty checks below test.
     */
    private Observable.Transformer<VideoListInfo, List<VideoListItem>> mListMapper =
            new Observable.Transformer<VideoListInfo, List<VideoListItem>>() {
                @Override
                public Observable<List<VideoListItem>> call(Observable<VideoListInfo> listVideoInfos) {
                    return listVideoInfos.map(new Func1<VideoListInfo, VideoListItem>() {
                        @Override
                        public VideoListItem call(VideoListInfo infoList) {
                            return new VideoListItem(2, infoList);
                        }
                    }).toList().compose(mView.bindLifecycle());
                }
            };

    @Override
    public void getMoreData() {
        // Requests from mOffset without showing the loading indicator. A failure marks the
        // adapter's load-more row as abnormal.
        RetrofitService.getVideoList(mUserId, mOffset)
                .compose(mListMapper)
                .subscribe(new CommonObserver<List<VideoListItem>>() {
                    @Override
                    public void onNext(List<VideoListItem> viewPointInfoList) {
                        handleLoadMore(viewPointInfoList);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        //加载更多出现网络异常处理
                        mView.showLoadAbnormal();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                });
    }

    public void handleLoadMore(List<VideoListItem> viewPointInfoList) {
        if (viewPointInfoList.isEmpty() || viewPointInfoList.size() == 0) {
            mView.showNoMoreData();
        } else {
            mView.appendItems(viewPointInfoList);
            // A short page ends paging. A full page adds PAGE_SIZE to whatever value deletions
            // left: for example, offset 9 after one delete plus a full page gives 19.
            if (viewPointInfoList.size() < PAGE_SIZE) {
                mView.showNoMoreData();
            } else {
                ++mPageIndex;
                mOffset += PAGE_SIZE;
            }
        }
    }

    public void handleRefresh(boolean refresh, List<VideoListItem> videoListInfos) {
        if (videoListInfos.isEmpty() || videoListInfos.size() == 0) {
            // An empty refresh reply only shows a toast and leaves the list, mOffset and
            // mPageIndex unchanged. An empty first load shows the empty view.
            if (refresh) {
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                mView.showEmptyView();
            }
        } else {
            mView.hideLoading();
            if (refresh) {
                mPageIndex = 0;
                mOffset = 0;
            }
            mView.showItems(videoListInfos);
            if (videoListInfos.size() < PAGE_SIZE) {
                mView.showNoMoreData();
            } else {
                ++mPageIndex;
                // The offset is recomputed from the page index here, so any decrements from
                // earlier deletions are dropped. For example, a refresh that returns 10 items
                // gives index 1 and offset 10.
                mOffset = mPageIndex * PAGE_SIZE;
            }
        }
    }

    @Override
    public void deleteArticle(String lessonId) {
        RetrofitService.deleteLesson(lessonId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .compose(mView.bindLifecycle())
                .subscribe(new CommonObserver<DeleteLessonInfo>() {
                    @Override
                    public void onNext(DeleteLessonInfo deleteArticleInfo) {
                        // Moves the offset back by one, never below zero, so the next page request
                        // starts one position earlier.
                        if (mOffset > 0) mOffset--;
                        mView.removeDeletedItem();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideLoading();
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                });
    }
}
