/*
 * Builds OvulationToolsActivity's request presenter and list adapter from one
 * OvulationToolsModule. build() requires the module. initialize then wraps the two module
 * factories in caching providers and gives both to the activity's members injector. inject applies
 * that injector, so activities injected by one component draw from the same cached providers.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.OvulationToolsAdapterFactory;
import com.selviro.brocast.di.module.OvulationToolsModule;
import com.selviro.brocast.di.module.OvulationToolsPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OvulationToolsComponentImpl implements OvulationToolsComponent {
  private Provider<RequestPresenter> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<OvulationToolsActivity> injector;

  private OvulationToolsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter factory runs once for this component, and later get() calls return the cached
    // instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(OvulationToolsPresenterFactory.create(builder.dataModule));

    // The adapter is cached the same way, from the same module.
    this.adapterProvider = dagger.internal.DoubleCheck.provider(OvulationToolsAdapterFactory.create(builder.dataModule));

    // The presenter provider goes first and the adapter provider second, the order this injector's
    // create takes them.
    this.injector =
        OvulationToolsActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(OvulationToolsActivity activity) {
    // Repeated calls reuse the cached providers rather than building new ones.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private OvulationToolsModule dataModule;

    private Builder() {}

    public OvulationToolsComponent build() {
      // No parent component is required, so the module is the builder's only precondition.
      if (dataModule == null) {
        throw new IllegalStateException(
            OvulationToolsModule.class.getCanonicalName() + " must be set");
      }
      return new OvulationToolsComponentImpl(this);
    }

    /**
     * A null module is refused at once, and a later call replaces an earlier module.
     */
    public Builder setDataModule(OvulationToolsModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
