/*
 * Supplies an IntegrationRuleActivity with a Presenter and a BaseQuickAdapter, both taken from one
 * IntegrationRuleModule. The Builder holds the module, and build() rejects a missing one before
 * calling the private constructor. initialize() wraps the BaseModuleFactory result and the rule
 * adapter factory in DoubleCheck, then builds the members injector from both. inject() forwards
 * each activity to that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.IntegrationRuleAdapterFactory;
import com.selviro.brocast.di.module.IntegrationRuleModule;
import com.selviro.brocast.di.module.BaseModuleFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationRuleActivityComponent implements IntegrationRuleComponent {
  private Provider<Presenter> baseActivityProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<IntegrationRuleActivity> membersInjector;

  private IntegrationRuleActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter comes from BaseModuleFactory applied to the rule module, and DoubleCheck keeps
    // the first instance for this component.
    this.baseActivityProvider =
        DoubleCheck.provider(BaseModuleFactory.create(builder.module));

    // DoubleCheck means the same adapter object goes to every activity injected by this component.
    this.adapterProvider =
        DoubleCheck.provider(IntegrationRuleAdapterFactory.create(builder.module));

    // The injector reads both provider fields now, so it must be created after them.
    this.membersInjector =
        IntegrationRuleActivityMembersInjector.create(
            baseActivityProvider, adapterProvider);
  }

  @Override
  public void inject(IntegrationRuleActivity integrationRuleActivity) {
    membersInjector.injectMembers(integrationRuleActivity);
  }

  public static final class Builder {
    private IntegrationRuleModule module;

    private Builder() {}

    public IntegrationRuleComponent build() {
      // Missing module means an IllegalStateException naming IntegrationRuleModule.
      if (module == null) {
        throw new IllegalStateException(
            IntegrationRuleModule.class.getCanonicalName() + " must be set");
      }
      return new IntegrationRuleActivityComponent(this);
    }

    public Builder module(IntegrationRuleModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
