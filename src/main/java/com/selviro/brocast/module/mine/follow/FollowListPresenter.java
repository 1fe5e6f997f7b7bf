/*
 * Loads a paged follow or fans list, chosen by the type given at construction and filtered by an
 * optional keyword. search fetches a first page and passes it to showList, which replaces the
 * view's items. searchMore fetches from the current offset and passes it to appendList, which adds
 * items. Both advance page and offset by one PAGE_SIZE step on a full page and report no more data
 * on a short or empty one, so offset is shared by the two paths. Every request is bound to the
 * view's lifecycle through bindLifecycle.
 */
package com.selviro.brocast.module.mine.follow;

import android.text.TextUtils;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.SearchPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

public class FollowListPresenter implements SearchPresenter {

    private final FollowListView view;
    /**
     * A reply with fewer items than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Start index of the next page to request; each change keeps it equal to page * PAGE_SIZE.
     */
    private int offset = 0;
    private int page = 0;
    private int type = 0;
    /**
     * Last keyword given to search or searchMore; showList uses it to tell an empty list from an
     * empty search result.
     */
    private String keyword;

    public FollowListPresenter(FollowListView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void search(final boolean refresh, String keyword) {
        // A refresh requests offset 0; paging restarts only once its reply has items.
        this.keyword = keyword;
        RetrofitService.getFollowAndFansList(type, refresh ? 0 : offset, keyword)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Only a non-refresh search shows the loading view; a refresh instead has
                        // its refreshing state stopped in onCompleted or onError.
                        if (!refresh) {
                            view.showLoading();
                        }
                    }
                })
                .compose(view.<List<FollowAndFansInfo>>bindLifecycle())
                .subscribe(new CommonObserver<List<FollowAndFansInfo>>() {

                    @Override
                    public void onNext(List<FollowAndFansInfo> list) {
                        showList(refresh, list);
                    }

                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            view.stopRefreshing();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed refresh leaves the list as it is and shows a toast, while a
                        // failed first load switches the view to the network error state.
                        if (refresh) {
                            view.stopRefreshing();
                            ToastUtils.showResId(R.string.toast_common_refresh_fail);
                        } else {
                            view.showNetworkError();
                        }
                    }
                });
    }

    @Override
    public void loadData(boolean isFirstFlag) {

    }

    @Override
    public void searchMore(String keyword) {
        this.keyword = keyword;
        // Requests from the offset left by the last full page and shows no loading view; a failure
        // leaves offset unchanged, so a retry asks for the same page.
        RetrofitService.getFollowAndFansList(type, offset, keyword)
                .compose(view.<List<FollowAndFansInfo>>bindLifecycle())
                .subscribe(new CommonObserver<List<FollowAndFansInfo>>() {

                    @Override
                    public void onNext(List<FollowAndFansInfo> list) {
                        appendList(list);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        view.showLoadAbnormal();
                    }
                });
    }

    @Override
    public void getMoreData() {
    }

    public void appendList(List<FollowAndFansInfo> list) {
        // An empty page here means the previous page was exactly full; for example, 20 follows
        // give two full pages that move offset to 20, and the third request comes back empty.
        if (list.isEmpty() || list.size() == 0) {
            view.showNoMoreData();
        } else {
            view.appendItems(list);
            // A short page is the last one and leaves offset unchanged; a full page moves the
            // counter on, so page 2 gives offset 20.
            if (list.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                page++;
                offset = page * PAGE_SIZE;
            }
        }
    }

    public void showList(boolean refresh, List<FollowAndFansInfo> list) {
        if (list.isEmpty() || list.size() == 0) {
            // An empty refresh without a keyword only stops refreshing and shows a toast;
            // otherwise the error view is shown, plus the empty-search state when a keyword is
            // set.
            if (refresh && TextUtils.isEmpty(keyword)) {
                view.stopRefreshing();
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                view.showError();
                if (!TextUtils.isEmpty(keyword)) {
                    view.showSearchEmpty();
                }

            }
        } else {
            view.hideLoading();
            // Resetting before the step below means a full refreshed page leaves page at 1 and
            // offset at PAGE_SIZE.
            if (refresh) {
                offset = 0;
                page = 0;
            }
            view.showItems(list);
            if (list.size() < PAGE_SIZE) {
                view.showNoMoreData();
            } else {
                page++;
                offset = page * PAGE_SIZE;
            }
        }
    }
}
