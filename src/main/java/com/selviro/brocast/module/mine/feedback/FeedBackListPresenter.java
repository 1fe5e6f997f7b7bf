package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.module.base.Presenter;

/**
 * Loads the feedback conversation for FeedBackListView.
 */
public interface FeedBackListPresenter extends Presenter {
}
