/*
 * Dagger-style component that injects a ToolsDetailActivity with a presenter and an adapter, both
 * from ToolsDetailModule. A caller sets the module on the builder and calls build, which
 * constructs the component. initialize wraps each module factory in a DoubleCheck provider. inject
 * then hands both providers' values to the activity through its members injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ToolsAdapterFactory;
import com.selviro.brocast.di.module.ToolsDetailModule;
import com.selviro.brocast.di.module.ToolsDetailPresenterFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsDetailActivity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsDetailActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsDetailComponent implements ToolsDetailSubcomponent {
  private Provider<Presenter> presenterProvider;
  private Provider<BaseQuickAdapter> adapterProvider;
  private MembersInjector<ToolsDetailActivity> membersInjector;

  private ToolsDetailComponent(ToolsDetailComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ToolsDetailComponentBuilder builder() {
    return new ToolsDetailComponentBuilder();
  }

  /**
   * The providers are set up before the members injector because create captures them. DoubleCheck
   * makes each provider return the same instance for this component's lifetime, creating it on
   * first request.
   */
  private void initialize(final ToolsDetailComponentBuilder builder) {
    this.presenterProvider =
        DoubleCheck.provider(ToolsDetailPresenterFactory.create(builder.toolsDetailModule));
    this.adapterProvider =
        DoubleCheck.provider(ToolsAdapterFactory.create(builder.toolsDetailModule));
    this.membersInjector =
        ToolsDetailActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ToolsDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class ToolsDetailComponentBuilder {
    private ToolsDetailModule toolsDetailModule;

    private ToolsDetailComponentBuilder() {}

    public ToolsDetailSubcomponent build() {
      // A builder whose module setter was never called fails here at build time with an
      // IllegalStateException naming ToolsDetailModule.
      if (toolsDetailModule == null) {
        throw new IllegalStateException(ToolsDetailModule.class.getCanonicalName() + " must be set");
      }
      return new ToolsDetailComponent(this);
    }

    public ToolsDetailComponentBuilder toolsDetailModule(ToolsDetailModule toolsDetailModule) {
      // checkNotNull throws NullPointerException on null, so the check in build only catches a
      // setter that was never called. Returns the builder for chaining.
      this.toolsDetailModule = Preconditions.checkNotNull(toolsDetailModule);
      return this;
    }
  }
}
