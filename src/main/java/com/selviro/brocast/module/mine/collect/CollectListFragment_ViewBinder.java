/*
 * ButterKnife entry point for CollectListFragment: bind does the view lookup by constructing an
 * unbinder, which the caller keeps for unbinding later.
 */
package com.selviro.brocast.module.mine.collect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectListFragment_ViewBinder implements ViewBinder<CollectListFragment> {
  @Override
  public Unbinder bind(Finder finder, CollectListFragment target, Object source) {
    return new CollectListFragmentUnbinder<>(target, finder, source);
  }
}
