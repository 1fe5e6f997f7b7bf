/*
 * Binds the detail activity's toolbar and content text view to target fields and nulls them after
 * the base unbind. No listeners are attached, so no views are held by the binding itself.
 */
package com.selviro.brocast.module.mine.messagePush;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class MessagePushDetailActivityBinding<T extends MessagePushDetailActivity> extends  BaseUnbinder<T> {

  public MessagePushDetailActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAboutContent = finder.findRequiredViewAsType(source, R.id.tv_about_content, "field 'mTvAboutContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.mTvAboutContent = null;
  }
}
