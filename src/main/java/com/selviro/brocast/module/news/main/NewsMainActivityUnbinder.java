/*
 * Binds and releases the activity's toolbar. The constructor looks up R.id.toolbar in source and
 * assigns it to mToolbar; unbind runs the base unbind and then clears that field.
 */
package com.selviro.brocast.module.news.main;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class NewsMainActivityUnbinder<T extends NewsMainActivity> extends BaseUnbinder<T> {

  public NewsMainActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    // findRequiredViewAsType throws if the view is missing or is not a Toolbar, so a layout
    // without R.id.toolbar fails at bind time.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }


  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mToolbar = null;
  }
}
