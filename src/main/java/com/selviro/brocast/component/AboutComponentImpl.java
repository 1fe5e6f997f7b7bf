/*
 * Builds the dependencies for AboutActivity. A Builder collects a required AboutModule, initialize
 * turns it into a cached RequestPresenter provider, and inject passes that presenter to the
 * activity through the members injector. Build the component once and call inject for each
 * activity; every inject call on the same component receives the same presenter object.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ActivityPresenterFactory;
import com.selviro.brocast.di.module.AboutModule;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.main.AboutActivity;
import com.selviro.brocast.module.mine.main.AboutActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutComponentImpl implements AboutComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<AboutActivity> membersInjector;

  /**
   * Only reached through Builder.build, which has already rejected a missing module; the assert
   * runs only when Java assertions are enabled.
   */
  private AboutComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(
            ActivityPresenterFactory.create(builder.aboutModule));

    // Created after presenterProvider because it captures that provider; swapping the two lines
    // would hand it null.
    this.membersInjector = AboutActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AboutActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private Builder() {}

    public AboutComponent build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      return new AboutComponentImpl(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }
  }
}
