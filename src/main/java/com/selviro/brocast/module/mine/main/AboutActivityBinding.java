/*
 * Butter Knife binding for AboutActivity. The constructor sets two view fields after the base
 * binding runs, and unbind clears them so the activity holds no views afterwards.
 */
package com.selviro.brocast.module.mine.main;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.utils.xrichtext.XRichText;

/**
 * Binds the toolbar and the rich-text body. Both ids must exist in source, or construction fails.
 */
public class AboutActivityBinding<T extends AboutActivity> extends BaseUnbinder<T> {

  public AboutActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvAboutContent = finder.findRequiredViewAsType(source, R.id.tv_about_content, "field 'mTvAboutContent'", XRichText.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the fields below can still be cleared even if
    // the base class drops its reference.
    T target = this.target;
    super.unbind();

    target.mTvAboutContent = null;
    target.mToolbar = null;
  }
}
