/*
 * Creates the unbinder; all view lookups and click wiring happen in the
 * ToolsCommonActivityUnbinder constructor, and the returned object undoes them.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsCommonActivity_ViewBinder implements ViewBinder<ToolsCommonActivity> {
  @Override
  public Unbinder bind(Finder finder, ToolsCommonActivity target, Object source) {
    return new ToolsCommonActivityUnbinder<>(target, finder, source);
  }

}
