/*
 * Creates the unbinder; every view lookup and the back-click wiring happen in the
 * ToolsDetailActivityUnbinder constructor, which the returned object undoes.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsDetailActivity_ViewBinder implements ViewBinder<ToolsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ToolsDetailActivity target, Object source) {
    return new ToolsDetailActivityUnbinder<>(target, finder, source);
  }

}
