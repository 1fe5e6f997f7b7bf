/*
 * Builds the graph for FollowActivity from one required FollowModule. The private constructor runs
 * initialize, which creates a presenter provider and a ViewPagerAdapter provider from the module
 * and feeds both into the activity's members injector. inject(activity) then delegates to that
 * injector. Components can be created only through builder().followModule(...).build().
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.module.FollowAdapterFactory;
import com.selviro.brocast.di.module.FollowModule;
import com.selviro.brocast.di.module.FollowPresenterFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.follow.FollowActivity;
import com.selviro.brocast.module.mine.follow.FollowActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects FollowActivity with its count presenter and pager adapter, both from FollowModule.
 */
public final class FollowComponentImpl implements FollowComponent {
  private Provider<Presenter> presenterProvider;

  private Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  private MembersInjector<FollowActivity> membersInjector;

  private FollowComponentImpl(Builder builder) {
    // Checked only when assertions are enabled; the private constructor is reached only through
    // build(), which passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both are DoubleCheck-wrapped, giving one presenter and one adapter per component instance.
    this.presenterProvider = DoubleCheck.provider(FollowPresenterFactory.create(builder.followModule));

    this.viewPagerAdapterProvider =
        DoubleCheck.provider(FollowAdapterFactory.create(builder.followModule));

    // Both provider fields must be assigned before this line, since create receives their current
    // values.
    this.membersInjector =
        FollowActivity_MembersInjector.create(presenterProvider, viewPagerAdapterProvider);
  }

  @Override
  public void inject(FollowActivity activity) {
    // Each call injects the same cached presenter and adapter into the given activity.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FollowModule followModule;

    private Builder() {}

    public FollowComponent build() {
      if (followModule == null) {
        // Thrown when followModule(...) was skipped; passing null to that setter fails earlier
        // with NullPointerException.
        throw new IllegalStateException(FollowModule.class.getCanonicalName() + " must be set");
      }
      return new FollowComponentImpl(this);
    }

    public Builder followModule(FollowModule followModule) {
      this.followModule = Preconditions.checkNotNull(followModule);
      return this;
    }
  }
}
