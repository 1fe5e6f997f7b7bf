/*
 * Builds the graph for FollowAndFansFragment. Its Builder requires a FollowAndFansModule and an
 * ApplicationComponent; build() checks them in that order and throws IllegalStateException naming
 * the first one absent. initialize derives a cached SearchPresenter provider and a cached
 * BaseQuickAdapter provider from the module, then builds the members injector from them.
 * inject(fragment) just runs that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.FollowAndFansAdapterFactory;
import com.selviro.brocast.di.module.FollowAndFansModule;
import com.selviro.brocast.di.module.FollowAndFansPresenterFactory;
import com.selviro.brocast.module.base.SearchPresenter;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment_MembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects FollowAndFansFragment with its list presenter and adapter, both from
 * FollowAndFansModule.
 */
public final class FollowAndFansComponentImpl implements FollowAndFansComponent {
  private Provider<SearchPresenter> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<FollowAndFansFragment> membersInjector;

  private FollowAndFansComponentImpl(Builder builder) {
    // An assertion only, active when assertions are enabled; build() always passes the builder
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck holds the first presenter the factory returns, so repeated injections through
    // this component reuse it.
    this.presenterProvider =
        DoubleCheck.provider(FollowAndFansPresenterFactory.create(builder.followAndFansModule));

    this.adapterProvider =
        DoubleCheck.provider(FollowAndFansAdapterFactory.create(builder.followAndFansModule));

    // Created last because it captures the provider fields as they are now; reordering would hand
    // it nulls.
    this.membersInjector =
        FollowAndFansFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(FollowAndFansFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FollowAndFansModule followAndFansModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FollowAndFansComponent build() {
      if (followAndFansModule == null) {
        throw new IllegalStateException(
            FollowAndFansModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new FollowAndFansComponentImpl(this);
    }

    /**
     * Setters return this for chaining and throw NullPointerException on null, so build() only
     * ever sees a field that was never set, never a null that was passed in.
     */
    public Builder followAndFansModule(FollowAndFansModule followAndFansModule) {
      this.followAndFansModule = Preconditions.checkNotNull(followAndFansModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
