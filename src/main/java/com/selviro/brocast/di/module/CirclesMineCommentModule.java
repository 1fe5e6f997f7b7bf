/*
 * Supplies the fragment-scoped presenter and adapter for CiclesMineCommentListFragment, reusing
 * CirclesDetailPresenter with the fragment in place of an activity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.CiclesMineCommentListAdapter;
import com.selviro.brocast.adapter.CirclesDetailListAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.detail.CirclesDetailPresenter;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineCommentListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class CirclesMineCommentModule {
    CirclesDetailListAdapter.CommentListener listener;

    private final String type;
    private final String tag;
    private final CiclesMineCommentListFragment fragment;

    public CirclesMineCommentModule(CiclesMineCommentListFragment fragment, String type, CirclesDetailListAdapter.CommentListener listener, String tag) {
        this.type = type;
        this.tag = tag;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * FragmentScope lets Dagger reuse one presenter within the scoped component.
     */
    @FragmentScope
    @Provides
    public RequestPresenter provideCirclesMineCommentPresenter() {
        // type and tag go only to the presenter, and the adapter needs just the fragment's
        // context.
        return new CirclesDetailPresenter(fragment, type, tag);
    }

    @FragmentScope
    @Provides
    public CiclesMineCommentListAdapter provideCirclesMineCommentAdapter() {
        // Unlike CirclesDetailModule, this adapter is built from the fragment's context alone,
        // which is read at provide time.
        return new CiclesMineCommentListAdapter(fragment.getContext());
    }
}
