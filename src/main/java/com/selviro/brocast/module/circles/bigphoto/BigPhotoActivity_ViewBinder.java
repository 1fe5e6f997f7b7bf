/*
 * Gives Butter Knife a binder for BigPhotoActivity whose returned Unbinder has already bound the
 * views and later releases them.
 */
package com.selviro.brocast.module.circles.bigphoto;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BigPhotoActivity_ViewBinder
  implements ViewBinder<BigPhotoActivity>
{
  public Unbinder bind(Finder finder, BigPhotoActivity target, Object source)
  {
    return new BigPhotoActivity_Unbinder<>(target, finder, source);
  }
}
