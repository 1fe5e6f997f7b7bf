/*
 * Binds rv_news_list into the fragment's mRvNewsList as a required RecyclerView on construction.
 * On unbind it nulls that field after capturing the target and running the base unbind.
 */
package com.selviro.brocast.module.mine.collect;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

public class CollectListFragmentUnbinder<T extends CollectListFragment> extends BaseFragmentBinder<T> {

    public CollectListFragmentUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mRvNewsList = null;
    }
}
