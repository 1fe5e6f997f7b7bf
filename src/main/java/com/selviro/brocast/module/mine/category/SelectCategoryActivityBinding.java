/*
 * Binds three required views into a SelectCategoryActivity and clears them again on unbind; no
 * click listeners are set, so unbind has only the three fields to null.
 */
package com.selviro.brocast.module.mine.category;

import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class SelectCategoryActivityBinding<T extends SelectCategoryActivity> extends BaseUnbinder<T> {

    public SelectCategoryActivityBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain all three.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mExpandablelistview = finder.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandablelistview'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.mEmptyLayout = null;
        target.mExpandablelistview = null;
    }
}
