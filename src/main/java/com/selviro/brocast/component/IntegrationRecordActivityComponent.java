/*
 * Wires an IntegrationRecordActivity with a Presenter and a BaseQuickAdapter, both produced from
 * one IntegrationRecordModule. The Builder takes the module, and build() throws if it is missing.
 * The constructor runs initialize(), which wraps both factories in DoubleCheck so each is created
 * at most once per component. It then builds a members injector from the two providers, which
 * inject() uses.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.IntegrationRecordAdapterFactory;
import com.selviro.brocast.di.module.IntegrationRecordModule;
import com.selviro.brocast.di.module.IntegrationRecordPresenterFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationRecordActivityComponent implements IntegrationRecordComponent {
  private Provider<Presenter> baseActivityProvider;

  /**
   * Holds the raw BaseQuickAdapter type, which is why initialize() carries the unchecked
   * suppression.
   */
  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<IntegrationRecordActivity> membersInjector;

  private IntegrationRecordActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Caches the first presenter from the factory, so later get() calls and later injections on
    // this component return it.
    this.baseActivityProvider =
        DoubleCheck.provider(IntegrationRecordPresenterFactory.create(builder.module));

    // Also cached, so two activities injected through one component would share a single adapter
    // instance.
    this.adapterProvider =
        DoubleCheck.provider(IntegrationRecordAdapterFactory.create(builder.module));

    // Created after both providers, because it reads their field values as they are now.
    this.membersInjector =
        IntegrationRecordActivityMembersInjector.create(
            baseActivityProvider, adapterProvider);
  }

  @Override
  public void inject(IntegrationRecordActivity integrationRecordActivity) {
    membersInjector.injectMembers(integrationRecordActivity);
  }

  public static final class Builder {
    private IntegrationRecordModule module;

    private Builder() {}

    public IntegrationRecordComponent build() {
      // Stops build() with an IllegalStateException when module(...) was skipped.
      if (module == null) {
        throw new IllegalStateException(
            IntegrationRecordModule.class.getCanonicalName() + " must be set");
      }
      return new IntegrationRecordActivityComponent(this);
    }

    public Builder module(IntegrationRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
