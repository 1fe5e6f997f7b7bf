package com.selviro.brocast.module.home.userInfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for UserInfoActivity. View lookup and clearing happen in
 * UserInfoActivityUnbinder.
 */
public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivityUnbinder<>(target, finder, source);
  }
}
