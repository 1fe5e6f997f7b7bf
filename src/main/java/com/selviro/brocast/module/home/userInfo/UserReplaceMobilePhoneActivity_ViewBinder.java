package com.selviro.brocast.module.home.userInfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for UserReplaceMobilePhoneActivity. View lookup and clearing happen in
 * UserReplaceMobilePhoneActivityUnbinder.
 */
public final class UserReplaceMobilePhoneActivity_ViewBinder implements ViewBinder<UserReplaceMobilePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, UserReplaceMobilePhoneActivity target, Object source) {
    return new UserReplaceMobilePhoneActivityUnbinder<>(target, finder, source);
  }
}
