/*
 * Binds VideoListFragment's list, empty-placeholder and swipe-refresh views after the base
 * binder's own bindings, and clears them again on unbind.
 */
package com.selviro.brocast.module.mine.video;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;

public class VideoListFragment_ViewBinding<T extends VideoListFragment> extends BaseFragmentBinder<T> {

    public VideoListFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredViewAsType fails when a view is missing from the layout or has the wrong
        // type.
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayoutCompat.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), and its three view fields are
        // nulled afterwards so the fragment keeps no views.
        T target = this.target;

        super.unbind();

        target.mRvNewsList = null;
        target.mDefaultBg = null;
        target.mSwipeRefresh=null;
    }
}
