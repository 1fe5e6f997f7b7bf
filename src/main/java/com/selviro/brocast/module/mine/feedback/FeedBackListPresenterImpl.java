/*
 * Loads the feedback conversation for FeedBackListView. toList gathers the server's stream of
 * FeedBackFaqInfo into one list, so the view gets a single update once every item has arrived.
 * onNext builds one row per message and collects the pictures in order. onCompleted and onError
 * both hide the loading view and stop refreshing.
 */
package com.selviro.brocast.module.mine.feedback;

import android.text.TextUtils;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.adapter.entity.FeedBackMultiItem;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches the whole conversation (the greeting reply first, then messages and replies in the
 * server's order) and hands it to the view with the list of its pictures.
 */
public class FeedBackListPresenterImpl implements FeedBackListPresenter {
    private final FeedBackListView view;

    public FeedBackListPresenterImpl(FeedBackListFragment view) {
        this.view = view;
    }

    /**
     * The conversation arrives in one piece, so there is no later page to fetch.
     */
    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(final boolean isRefresh) {
        // toList emits once, after the source completes. If the source fails, onNext never runs
        // and only onError is called.
        RetrofitService.getFeedBackFaqList()
                .toList()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // On a refresh the loading view is skipped, and stopRefreshing in the end
                        // callbacks covers that case instead.
                        if (!isRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .compose(view.<List<FeedBackFaqInfo>>bindLifecycle())
                .subscribe(new CommonObserver<List<FeedBackFaqInfo>>() {
                    @Override
                    public void onNext(List<FeedBackFaqInfo> infos) {
                        List<FeedBackMultiItem> items = new ArrayList<>();
                        ArrayList<String> images = new ArrayList<>();
                        HashMap<Integer, Integer> clickedIndexMap = new HashMap<>();
                        for (int i = 0; i < infos.size(); i++) {
                            FeedBackFaqInfo info = infos.get(i);
                            // The row type comes straight from the server's getType value, with no
                            // check here.
                            items.add(new FeedBackMultiItem(info.getType(), info));
                            if (!TextUtils.isEmpty(info.getImages())) {
                                // Example: pictures on rows 1 and 3 give images [p1, p3] and
                                // clickedIndexMap {1→0, 3→1}. images.size() is read before the
                                // add, so it is the new picture's index.
                                clickedIndexMap.put(i, images.size());
                                images.add(info.getImages());
                            }
                        }
                        view.showFeedBack(items, images, clickedIndexMap);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // An error ends the stream without onCompleted, so both indicators are
                        // also reset here.
                        view.hideLoading();
                        view.stopRefreshing();
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.stopRefreshing();
                    }
                });
    }
}
