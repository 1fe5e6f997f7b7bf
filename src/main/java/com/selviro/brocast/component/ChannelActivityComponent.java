/*
 * Fills a ChannelActivity's injectable fields from a ChannelModule and an ApplicationComponent.
 * The Builder collects both, and build() checks that each one was set. The private constructor
 * then runs initialize() once to create the provider chain. The database session and RxBus come
 * from the application component through two small adapters, which feed a presenter provider that
 * caches its first result. Two adapter providers without caching sit beside it, and all three go
 * into the members injector that inject() uses.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ManageAdapter;
import com.selviro.brocast.adapter.ManageMoreAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.di.module.ChannelModule;
import com.selviro.brocast.di.module.ChannelPresenterFactory;
import com.selviro.brocast.di.module.ManageAdapterFactory;
import com.selviro.brocast.di.module.ManageMoreAdapterFactory;
import com.selviro.brocast.module.circles.channel.ChannelActivity;
import com.selviro.brocast.module.circles.channel.ChannelActivityMembersInjector;
import com.selviro.brocast.module.circles.channel.ChannelPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelActivityComponent implements ChannelComponent {
  private Provider<DaoSession> daoSessionProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<ChannelPresenter> channelPresenterProvider;

  private Provider<ManageAdapter> manageAdapterProvider;

  private Provider<ManageMoreAdapter> manageMoreAdapterProvider;

  /**
   * Built last in initialize() from the three providers above, so it is non-null once the
   * constructor returns and inject() can use it.
   */
  private MembersInjector<ChannelActivity> channelActivityMembersInjector;

  private ChannelActivityComponent(Builder builder) {
    // The constructor is private and only build() calls it, passing itself, so this holds; the
    // assert only runs when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.appModule once into a final field, so later changes to the Builder do not
    // reach this provider. Each get() asks the application component again and turns a null result
    // into a NullPointerException with the given message.
    this.daoSessionProvider =
        new Factory<DaoSession>() {
          private final ApplicationComponent appModule = builder.appModule;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                appModule.daoSession(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This delegates to appModule.rxBus() on every get(), with the same null check.
    this.rxBusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent appModule = builder.appModule;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appModule.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first presenter, so every injection through this component gets the
    // same instance. This must come after the two providers above, because their field values are
    // read here; moving it earlier would pass null.
    this.channelPresenterProvider =
        DoubleCheck.provider(
            ChannelPresenterFactory.create(
                builder.module, daoSessionProvider, rxBusProvider));

    // There is no DoubleCheck wrapper, so nothing is cached at this level and each get() goes to
    // the factory.
    this.manageAdapterProvider =
        ManageAdapterFactory.create(builder.module);

    this.manageMoreAdapterProvider =
        ManageMoreAdapterFactory.create(builder.module);

    // The injector takes the provider fields as they stand at this moment, which is why it is
    // created after all of them.
    this.channelActivityMembersInjector =
        ChannelActivityMembersInjector.create(
            channelPresenterProvider, manageAdapterProvider, manageMoreAdapterProvider);
  }

  @Override
  public void inject(ChannelActivity channelActivity) {
    // A second call on the same component reuses the cached presenter, but it asks both adapter
    // factories again.
    channelActivityMembersInjector.injectMembers(channelActivity);
  }

  public static final class Builder {
    private ChannelModule module;

    private ApplicationComponent appModule;

    private Builder() {}

    public ChannelComponent build() {
      // Both checks run at build time, so a missing piece fails with an IllegalStateException
      // naming its class instead of failing later inside a provider.
      if (module == null) {
        throw new IllegalStateException(
            ChannelModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new ChannelActivityComponent(this);
    }

    public Builder module(ChannelModule module) {
      // A null argument throws a NullPointerException at once, so module stays null only when this
      // setter is never called, which build() then reports.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appModule(ApplicationComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
