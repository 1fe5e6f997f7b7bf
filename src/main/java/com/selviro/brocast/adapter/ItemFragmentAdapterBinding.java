/*
 * Binds the target's mTv field to the TextView with id tv found in source when constructed, and
 * sets that field back to null on unbind, after the base binder's own unbind.
 */
package com.selviro.brocast.adapter;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

public class ItemFragmentAdapterBinding<T extends ItemFragmentAdapter> extends BaseFragmentBinder<T> {

    public ItemFragmentAdapterBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTv = finder.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.mTv = null;
    }
}
