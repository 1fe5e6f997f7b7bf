/*
 * Provides an Activity from ActivityModule through getActivity and caches it, so every call on one
 * component returns the same object. The Builder requires both an ActivityModule and an
 * ApplicationComponent before build succeeds, while initialize reads only the module.
 */
package com.selviro.brocast.component;

import android.app.Activity;

import com.selviro.brocast.di.module.ActivityFactory;
import com.selviro.brocast.di.module.ActivityModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityComponent {
  private Provider<Activity> activityProvider;

  private ActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck calls ActivityFactory once, on the first getActivity, and returns that stored
    // result afterward.
    this.activityProvider =
        DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both values are missing the message names ActivityModule;
     * the setters reject null at once via checkNotNull, so only values that were never set reach
     * these checks.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
