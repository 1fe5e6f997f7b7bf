/*
 * Supplies ToolsCommonActivity with a request presenter from a ToolsCommonModule. build() fails
 * unless the module is set. The constructor then caches the presenter factory and builds the
 * activity's members injector around it. inject applies the injector to an activity.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ToolsCommonModule;
import com.selviro.brocast.di.module.ToolsCommonPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsCommonActivity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsCommonActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsCommonComponentImpl implements ToolsCommonComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<ToolsCommonActivity> injector;

  private ToolsCommonComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapping the factory in DoubleCheck keeps one presenter per component, created on the first
    // get().
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(ToolsCommonPresenterFactory.create(builder.dataModule));

    // The injector holds the cached provider, not a presenter instance.
    this.injector = ToolsCommonActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ToolsCommonActivity activity) {
    // Each activity injected through this component draws on the same presenter provider.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ToolsCommonModule dataModule;

    private Builder() {}

    public ToolsCommonComponent build() {
      // A missing module is reported here by class name instead of surfacing as a null later.
      if (dataModule == null) {
        throw new IllegalStateException(
            ToolsCommonModule.class.getCanonicalName() + " must be set");
      }
      return new ToolsCommonComponentImpl(this);
    }

    /**
     * checkNotNull throws on null, so a stored module is always non-null when build() reads it.
     */
    public Builder setDataModule(ToolsCommonModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
