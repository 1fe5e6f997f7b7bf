/*
 * Assembles BigPhotoActivity's dependencies from two sources: DaoSession and RxBus are pulled from
 * a required ApplicationComponent, while the ItemPresenter and PhotoPagerAdapter come from
 * BigPhotoModule. initialize builds the two pass-through providers first and feeds them into the
 * presenter factory. It then combines the presenter and adapter providers into the members
 * injector that inject runs. The presenter and adapter are cached per component; the pass-through
 * providers are not, and they query the ApplicationComponent on every get.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.PhotoPagerAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.module.BigPhotoModule;
import com.selviro.brocast.di.module.BigPhotoPresenterFactory;
import com.selviro.brocast.di.module.PhotoPagerAdapterFactory;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.base.ItemPresenter;
import com.selviro.brocast.module.circles.bigphoto.BigPhotoActivity;
import com.selviro.brocast.module.circles.bigphoto.BigPhotoActivity_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BigPhotoComponentImpl implements BigPhotoSubcomponent {
  private Provider<DaoSession> daoSessionProvider;

  private Provider<RxBus> helperProvider;

  private Provider<ItemPresenter> presenterProvider;

  private Provider<PhotoPagerAdapter> adapterProvider;

  private MembersInjector<BigPhotoActivity> membersInjector;

  private BigPhotoComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the ApplicationComponent reference when this provider is created, so later calls to
    // the builder's setter do not affect it; get fails with NullPointerException and the given
    // message if daoSession returns null.
    this.daoSessionProvider =
        new Factory<DaoSession>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                applicationComponent.daoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not DoubleCheck-wrapped, so whether the RxBus is shared depends on the ApplicationComponent;
    // AppComponentImpl returns one stored instance.
    this.helperProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the two pass-through providers because they are passed in here; the presenter is
    // built once, on the first get, from the module plus both providers.
    this.presenterProvider =
        DoubleCheck.provider(
            BigPhotoPresenterFactory.create(
                builder.bigPhotoModule, daoSessionProvider, helperProvider));

    this.adapterProvider =
        DoubleCheck.provider(
            PhotoPagerAdapterFactory.create(builder.bigPhotoModule));

    this.membersInjector =
        BigPhotoActivity_Factory.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(BigPhotoActivity bigPhotoActivity) {
    membersInjector.injectMembers(bigPhotoActivity);
  }

  public static final class Builder {
    private BigPhotoModule bigPhotoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks bigPhotoModule before applicationComponent, so when neither is set the exception
     * names BigPhotoModule.
     */
    public BigPhotoSubcomponent build() {
      if (bigPhotoModule == null) {
        throw new IllegalStateException(BigPhotoModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new BigPhotoComponentImpl(this);
    }

    public Builder bigPhotoModule(BigPhotoModule bigPhotoModule) {
      this.bigPhotoModule = Preconditions.checkNotNull(bigPhotoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
