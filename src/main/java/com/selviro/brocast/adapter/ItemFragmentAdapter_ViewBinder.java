/*
 * ButterKnife binder for ItemFragmentAdapter. bind hands the target to bindFragment, which returns
 * a new ItemFragmentAdapterBinding built from the fragment, finder and source, and that binding
 * acts as the Unbinder.
 */
package com.selviro.brocast.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemFragmentAdapter_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object obj, Object source) {
        // The cast requires obj to be an ItemFragmentAdapter; any other target throws
        // ClassCastException.
        return bindFragment(finder, (ItemFragmentAdapter) obj, source);
    }

    public Unbinder bindFragment(Finder finder, ItemFragmentAdapter fragment, Object source) {
        return new ItemFragmentAdapterBinding<>(fragment, finder, source);
    }
}
