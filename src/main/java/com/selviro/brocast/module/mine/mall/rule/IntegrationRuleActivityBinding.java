/*
 * Assigns the fragment's list and swipe-refresh views from its layout on construction, and clears
 * both fields again when unbind is called.
 */
package com.selviro.brocast.module.mine.mall.rule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

public class IntegrationRuleActivityBinding<T extends IntegrationRuleActivity> extends BaseFragmentBinder<T> {
    public IntegrationRuleActivityBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Both views are required: if either id is absent the finder fails, and the quoted field
        // name appears in the message.
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), so the nulling below goes through
        // the reference present at entry.
        T target = this.target;
        super.unbind();
        target.mRvNewsList = null;
        target.mSwipeRefresh = null;
    }
}
