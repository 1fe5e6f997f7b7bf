/*
 * After the base binder runs, binds IntegrationFragment's list and refresh views from its layout,
 * failing at bind time if either id is missing. unbind clears both fields after the base class has
 * unbound.
 */
package com.selviro.brocast.module.mine.mall.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

public class IntegrationFragment_ViewBinding<T extends IntegrationFragment> extends BaseFragmentBinder<T> {
    public IntegrationFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy of target is kept because the fields are cleared after super.unbind runs.
        T target = this.target;

        super.unbind();

        target.mRvNewsList = null;
        target.mSwipeRefresh = null;
    }
}
