/*
 * Binds four views from the fragment's layout into the target's fields by resource id when
 * constructed, and clears those same fields when unbound, after the base binder's own unbind has
 * run.
 */
package com.selviro.brocast.module.mine.circlesmine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;

public class CiclesMineListFragmentUnbinder<T extends CiclesMineListFragment> extends BaseFragmentBinder<T> {

    public CiclesMineListFragmentUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Each lookup is required: ButterKnife fails with the quoted field description if the id
        // is missing or the view is not of the given type.
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayoutCompat.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so clearing the fields below does
        // not rely on this.target after the base call.
        T target = this.target;
        super.unbind();

        target.mRvNewsList = null;
        target.mDefaultBg = null;
        target.mEmptyLayout = null;
        target.mSwipeRefresh = null;
    }
}
