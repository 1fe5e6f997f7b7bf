/*
 * Supplies an IntegrationActivity with a RequestPresenter and a ViewPagerImgAdapter, both produced
 * from one IntegrationModule. The Builder holds the module, and build() rejects a missing one.
 * initialize() wraps both factories in DoubleCheck, so a component hands out one presenter and one
 * adapter for its lifetime. inject() passes the activity to a members injector built from those
 * two providers.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerImgAdapter;
import com.selviro.brocast.di.module.IntegrationModule;
import com.selviro.brocast.di.module.IntegrationPresenterFactory;
import com.selviro.brocast.di.module.IntegrationViewPagerImgAdapterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationActivityComponent implements IntegrationComponent {
  private Provider<RequestPresenter> baseActivityProvider;

  private Provider<ViewPagerImgAdapter> viewPagerAdapterProvider;

  private MembersInjector<IntegrationActivity> membersInjector;

  private IntegrationActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The first get() creates the presenter, and later calls return that same object, also across
    // threads.
    this.baseActivityProvider =
        DoubleCheck.provider(IntegrationPresenterFactory.create(builder.module));

    this.viewPagerAdapterProvider =
        DoubleCheck.provider(IntegrationViewPagerImgAdapterFactory.create(builder.module));

    // Created after both providers because it reads their field values as they stand at this
    // point.
    this.membersInjector =
        IntegrationActivity_MembersInjector.create(
            baseActivityProvider, viewPagerAdapterProvider);
  }

  @Override
  public void inject(IntegrationActivity integrationActivity) {
    // Repeated calls on the same component set the same cached presenter and adapter.
    membersInjector.injectMembers(integrationActivity);
  }

  public static final class Builder {
    private IntegrationModule module;

    private Builder() {}

    public IntegrationComponent build() {
      // Fails fast with an IllegalStateException if module(...) was never called.
      if (module == null) {
        throw new IllegalStateException(
            IntegrationModule.class.getCanonicalName() + " must be set");
      }
      return new IntegrationActivityComponent(this);
    }

    public Builder module(IntegrationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
