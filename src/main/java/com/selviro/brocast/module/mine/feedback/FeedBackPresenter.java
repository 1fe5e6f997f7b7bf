package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.module.base.Presenter;

/**
 * The feedback host loads nothing itself; its list page does.
 */
public class FeedBackPresenter implements Presenter {
    private final FeedBackActivity activity;

    public FeedBackPresenter(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }
}
