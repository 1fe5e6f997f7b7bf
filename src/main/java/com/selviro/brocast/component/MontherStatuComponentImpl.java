/*
 * Builds MontherStatuActivity's presenter and mother-status view-pager adapter from one
 * MotherStatuModule. build() requires the module, and then initialize turns both module factories
 * into caching providers. A members injector created from those two providers fills the activity's
 * fields when inject is called. No parent component is needed.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerMotherStatuAdapter;
import com.selviro.brocast.di.module.MotherStatuModule;
import com.selviro.brocast.di.module.MotherStatuPresenterFactory;
import com.selviro.brocast.di.module.MotherStatuViewPagerAdapterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.home.motherStatu.MontherStatuActivity;
import com.selviro.brocast.module.home.motherStatu.MontherStatuActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MontherStatuComponentImpl implements MontherStatuComponent {
  private Provider<RequestPresenter> presenterProvider;

  private Provider<ViewPagerMotherStatuAdapter> pagerAdapterProvider;

  private MembersInjector<MontherStatuActivity> injector;

  private MontherStatuComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first presenter the factory returns and gives back that instance on
    // every later get() from this component.
    this.presenterProvider = DoubleCheck.provider(MotherStatuPresenterFactory.create(builder.dataModule));

    // The adapter is cached the same way, from the same module instance as the presenter.
    this.pagerAdapterProvider =
        DoubleCheck.provider(MotherStatuViewPagerAdapterFactory.create(builder.dataModule));

    // The presenter provider is passed first and the adapter provider second, the order this
    // injector's create takes them.
    this.injector =
        MontherStatuActivity_MembersInjector.create(presenterProvider, pagerAdapterProvider);
  }

  @Override
  public void inject(MontherStatuActivity activity) {
    // Repeated injections through one component reuse the cached presenter and adapter providers.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private MotherStatuModule dataModule;

    private Builder() {}

    public MontherStatuComponent build() {
      // A missing module stops construction here rather than reaching the factories as null.
      if (dataModule == null) {
        throw new IllegalStateException(
                MotherStatuModule.class.getCanonicalName() + " must be set");
      }
      return new MontherStatuComponentImpl(this);
    }

    /**
     * checkNotNull refuses null, and a second call overwrites the module from the first.
     */
    public Builder setDataModule(MotherStatuModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
