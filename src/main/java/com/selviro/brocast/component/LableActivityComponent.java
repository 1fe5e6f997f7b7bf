/*
 * Fills a LableActivity's injectable fields from a LabelModule and an ApplicationComponent. The
 * Builder must receive both, and build() checks each one. initialize() adapts the application
 * component's daoSession() and rxBus() into providers and feeds them to a cached ItemPresenter
 * provider. It sets up an uncached ManageSelectAdapter provider next to it, and joins them in the
 * members injector that inject() uses.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ManageSelectAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.di.module.LabelModule;
import com.selviro.brocast.di.module.LabelPresenterFactory;
import com.selviro.brocast.di.module.ManageSelectAdapterFactory;
import com.selviro.brocast.module.base.ItemPresenter;
import com.selviro.brocast.module.circles.label.LableActivity;
import com.selviro.brocast.module.circles.label.LableActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LableActivityComponent implements LableComponent {
  private Provider<DaoSession> daoSessionProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<ItemPresenter> labelPresenterProvider;

  private Provider<ManageSelectAdapter> adapterProvider;

  private MembersInjector<LableActivity> lableActivityMembersInjector;

  private LableActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies builder.appModule into a final field when the Factory is created, and calls
    // daoSession() on it on every get(). A null result becomes a NullPointerException with the
    // shown message.
    this.daoSessionProvider =
        new Factory<DaoSession>() {
          private final ApplicationComponent applicationComponent = builder.appModule;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                applicationComponent.daoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each get() delegates to applicationComponent.rxBus(), and a null return throws just as
    // above.
    this.rxBusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent = builder.appModule;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads daoSessionProvider and rxBusProvider as they are at this point, so both must already
    // be assigned. DoubleCheck then keeps the first presenter for the component's lifetime.
    this.labelPresenterProvider =
        DoubleCheck.provider(
            LabelPresenterFactory.create(
                builder.module, daoSessionProvider, rxBusProvider));

    // No DoubleCheck here, so each get() goes back to the factory rather than returning a cached
    // adapter.
    this.adapterProvider =
        ManageSelectAdapterFactory.create(builder.module);

    // Created last because it takes both provider fields by their current value.
    this.lableActivityMembersInjector =
        LableActivity_MembersInjector.create(
            labelPresenterProvider, adapterProvider);
  }

  @Override
  public void inject(LableActivity lableActivity) {
    // Repeated calls on one component reuse the cached presenter but ask the adapter factory
    // again.
    lableActivityMembersInjector.injectMembers(lableActivity);
  }

  public static final class Builder {
    private LabelModule module;

    private ApplicationComponent appModule;

    private Builder() {}

    public LableComponent build() {
      // Both required pieces are checked in build(), so a component never starts with a null
      // module or application component.
      if (module == null) {
        throw new IllegalStateException(
            LabelModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new LableActivityComponent(this);
    }

    public Builder module(LabelModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws a NullPointerException on null, so build() can only see a null appModule if this
     * setter was never called.
     */
    public Builder appModule(ApplicationComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
