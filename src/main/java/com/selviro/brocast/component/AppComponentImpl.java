/*
 * Serves as the source of shared objects. The Builder takes an AppModule, initialize wraps its
 * three factories in memoizing providers, and each accessor just calls get on its provider.
 * Objects are created lazily, on the first call of the matching accessor, not when the component
 * is built. When BigPhotoComponentImpl or ChannelNewsComponentImpl is given this component, their
 * pass-through providers call rxBus and daoSession here, so they reach these cached instances.
 */
package com.selviro.brocast.component;

import android.content.Context;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.module.RxBusFactory;
import com.selviro.brocast.di.module.AppModule;
import com.selviro.brocast.di.module.ContextFactory;
import com.selviro.brocast.di.module.DaoSessionFactory;
import com.selviro.brocast.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component that provides the app-wide context, RxBus and DaoSession, all from
 * AppModule. Other components read these through the ApplicationComponent interface.
 */
public final class AppComponentImpl implements ApplicationComponent {
  private Provider<Context> contextProvider;

  private Provider<RxBus> helperProvider;

  private Provider<DaoSession> daoSessionProvider;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each binding is DoubleCheck-wrapped, so context(), rxBus() and daoSession() return the
    // same object on every call for this component's life.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

    this.helperProvider =
        DoubleCheck.provider(
            RxBusFactory.create(builder.appModule));

    this.daoSessionProvider =
        DoubleCheck.provider(
            DaoSessionFactory.create(builder.appModule));
  }

  @Override
  public Context context() {
    // The first call asks ContextFactory via AppModule; later calls return the stored Context.
    return contextProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return helperProvider.get();
  }

  @Override
  public DaoSession daoSession() {
    return daoSessionProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming AppModule when appModule was never set; a null
     * argument to appModule fails earlier with NullPointerException.
     */
    public ApplicationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
