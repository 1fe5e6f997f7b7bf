/*
 * Supplies the detail screen's presenter and comment list adapter from state captured once in the
 * constructor: the activity, type, tag and comment listener.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.CirclesDetailListAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.detail.CirclesDetailActivity;
import com.selviro.brocast.module.circles.detail.CirclesDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CirclesDetailModule {
    /**
     * Handed unchanged to every adapter this module builds. A null listener is passed through
     * without a check.
     */
    CirclesDetailListAdapter.CommentListener listener;

    private final String type;
    private final String tag;
    private final CirclesDetailActivity activity;

    public CirclesDetailModule(CirclesDetailActivity activity, String type, CirclesDetailListAdapter.CommentListener listener, String tag) {
        this.type = type;
        this.tag = tag;
        this.activity = activity;
        this.listener = listener;
    }

    @ActivityScope
    @Provides
    public RequestPresenter provideCirclesDetailPresenter() {
        // type and tag reach only the presenter. The adapter gets the activity and listener
        // instead.
        return new CirclesDetailPresenter(activity, type, tag);
    }

    @ActivityScope
    @Provides
    public CirclesDetailListAdapter provideCirclesDetailAdapter() {
        return new CirclesDetailListAdapter(activity, listener);
    }
}
