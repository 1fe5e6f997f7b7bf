/*
 * Binds the message list RecyclerView into the target fragment and nulls it after the base
 * fragment unbind. The layout must contain rv_news_list or binding fails.
 */
package com.selviro.brocast.module.mine.messagePush;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

public class MessagePushListFragmentBinding<T extends MessagePushListFragment> extends BaseFragmentBinder<T> {

  public MessagePushListFragmentBinding(T target, Finder finder, Object source) {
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
