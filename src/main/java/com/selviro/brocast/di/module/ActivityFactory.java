/*
 * Supplies an Activity by calling ActivityModule.provideActivity on every get() and rejecting a
 * null result. It keeps no instance, so any reuse is up to the caller.
 */
package com.selviro.brocast.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    // The assert only runs when assertions are enabled. Otherwise a null module is not caught here
    // and instead fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
