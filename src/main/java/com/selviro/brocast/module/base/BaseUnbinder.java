/*
 * Sets an activity's empty layout and swipe-refresh fields when constructed and nulls them in
 * unbind; the target is held only until then, so subclasses must copy it before calling
 * super.unbind.
 */
package com.selviro.brocast.module.base;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * Binding of BaseActivity's own optional views (empty_layout, swipe_refresh). The screens' binders
 * extend it and call super first.
 */
public class BaseUnbinder<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    // Optional lookup: a layout without empty_layout leaves the field null instead of failing the
    // bind.
    target.mEmptyLayout = finder.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mSwipeRefresh = finder.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEmptyLayout = null;
    target.mSwipeRefresh = null;
    this.target = null;
  }
}
