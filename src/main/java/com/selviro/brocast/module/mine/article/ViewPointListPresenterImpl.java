/*
 * Fetches a user's view points from the server by offset, turns each one into a list row, and
 * pushes the results to the view. loadData fills the first page or reloads it on a pull, and
 * getMoreData appends the next page. Both advance the shared page and offset counters only when a
 * full page arrives; a shorter page tells the view there is no more. deleteArticle removes an
 * article on the server and then asks the view to drop the long-pressed row.
 */
package com.selviro.brocast.module.mine.article;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.VideoListItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.DelteArticleInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;

import java.util.List;

/**
 * Pages one user's view points by offset, with offset = page * PAGE_SIZE less one per deleted
 * row. After two full pages of 10, offset is 20.
 */
public class ViewPointListPresenterImpl implements ViewPointListPresenter {

    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private final ViewPointListView view;
    private final String userId;
    /**
     * Counts full pages received since the last reset.
     */
    private int page = 0;
    /**
     * Start position for the next request; getMoreData sends it unchanged.
     */
    private int offset = 0;

    public ViewPointListPresenterImpl(ViewPointListView view,String userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public void loadData(final boolean isPullRefresh) {
        // A pull refresh requests offset 0. Paging restarts only once its reply has items.
        final int requestOffset = isPullRefresh ? 0 : offset;

        RetrofitService.getViewPointList (userId,requestOffset)
            .doOnSubscribe(new Action0() {

                @Override
                public void call() {
                    // The loading view is shown only for non-pull loads; a pull refresh ends with
                    // stopRefreshing instead.
                    if (!isPullRefresh) {
                        view.showLoading();
                    }
                }
            }).compose(viewPointTransformer).subscribe(new CommonObserver<List<VideoListItem>>() {

            @Override
            protected void onError(ApiException e) {
                // A failed pull refresh only stops the spinner and shows a toast, keeping the
                // current rows; a failed first load shows the network error view.
                if (isPullRefresh) {
                    view.stopRefreshing();
                    ToastUtils.showResId(R.string.toast_common_refresh_fail);
                } else {
                    view.showNetworkError();
                }
            }

            @Override
            public void onCompleted() {
                if (isPullRefresh) {
                    view.stopRefreshing();
                }
                view.hideLoading();
            }

            @Override
            public void onNext(List<VideoListItem> lessonInfos) {
                handleRefreshResult(isPullRefresh, lessonInfos);
            }
        });
    }




    @Override
    public void getMoreData() {

        // Requests from the current offset without showing the loading view; after one full first
        // page this asks for offset 10.
        RetrofitService.getViewPointList (userId,offset)
            .compose(viewPointTransformer).subscribe(new CommonObserver<List<VideoListItem>>() {

            @Override
            protected void onError(ApiException e) {
                view.showLoadAbnormal();
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onNext(List<VideoListItem> lessonInfos) {
                handleLoadMoreResult(lessonInfos);
            }
        });
    }

    public void handleLoadMoreResult(List<VideoListItem> infos) {
        // An empty reply ends paging without appending anything.
        if (infos.isEmpty() || infos.size() == 0) {
            view.showNoMoreData();
        } else {
            view.appendItems(infos);
            if (infos.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                page++;
                // A full page moves offset forward by PAGE_SIZE from its current value, so after
                // one deletion an offset of 9 becomes 19.
                offset += PAGE_SIZE;
            }
        }
    }

    public void handleRefreshResult(boolean isPullRefresh, List<VideoListItem> infos) {
        if (!infos.isEmpty() && infos.size() != 0) {
            if (isPullRefresh) {
                page = 0;
                offset = 0;
            }
            view.showItems(infos);
            if (infos.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                page++;
                // Here offset is recomputed from page instead of being added to; after the first
                // full page, page is 1 and offset is 10.
                offset = page * PAGE_SIZE;
            }
        } else {
            // An empty pull refresh leaves the shown rows and both counters unchanged; an empty
            // non-pull load shows the empty view.
            if (isPullRefresh) {
                view.stopRefreshing();
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                view.showEmptyView();
            }
        }
    }

    @Override
    public void deleteArticle(String article_id) {

        RetrofitService.delArticle(article_id)
            .doOnSubscribe(new Action0() {

                @Override
                public void call() {
                    view.showLoading();
                }
            }).compose(view.bindLifecycle()).subscribe(new CommonObserver<DelteArticleInfo>() {

            @Override
            protected void onError(ApiException e) {
                view.hideLoading();
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onNext(DelteArticleInfo entity) {
                // The rows after the deleted one move up by one on the server.
                if (offset > 0) offset--;
                view.removeDeletedItem();

            }
        });

    }

    /**
     * Maps each ViewPointInfo to a typed row and collects the rows into one list, which toList
     * emits only when the upstream completes.
     */
    private Observable.Transformer<ViewPointInfo, List<VideoListItem>> viewPointTransformer = new Observable.Transformer<ViewPointInfo, List<VideoListItem>>() {
        @Override
        public Observable<List<VideoListItem>> call(Observable<ViewPointInfo> upstream) {
            return upstream.map(new Func1<ViewPointInfo, VideoListItem>() {
                @Override
                public VideoListItem call(ViewPointInfo viewPointInfo) {
                    return toViewPointItem(viewPointInfo);
                }

                public VideoListItem toViewPointItem(ViewPointInfo data) {
                    // Cover type 0 or below gives row type 1. Above 0, a file type below 1 with
                    // exactly one cover gives type 3, for example cover type 2, file type 0 and
                    // one cover; anything else gives type 4. A non-numeric field makes parseInt
                    // throw, which ends the stream with an error.
                    int cover_type = Integer.parseInt(data.getCover_type());
                    if (cover_type > 0) {
                        if (Integer.parseInt(data.getFile_type()) < 1 && data.getCover().size() == 1) {
                            return new VideoListItem(3, data);
                        } else {
                            return new VideoListItem(4, data);
                        }
                    } else {
                        return new VideoListItem(1, data);
                    }
                }
            }).toList().compose(view.bindLifecycle());
        }
    };

}
