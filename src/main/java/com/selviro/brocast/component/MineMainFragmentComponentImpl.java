/*
 * Supplies MineMainFragment with a request presenter made by a MineMainModule's factory. build()
 * requires both the module and an ApplicationComponent. The constructor then wraps the presenter
 * factory in a caching provider and builds the fragment's members injector around it. inject
 * applies that injector to a fragment.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.MineMainModule;
import com.selviro.brocast.di.module.MineMainPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.mine.main.MineMainFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineMainFragmentComponentImpl implements MineMainComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<MineMainFragment> injector;

  private MineMainFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the presenter a single instance per component: it is created on the first
    // get() and returned unchanged after that.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(MineMainPresenterFactory.create(builder.dataModule));

    this.injector = MineMainFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MineMainFragment fragment) {
    // Every fragment injected by this component instance draws from the same cached presenter
    // provider.
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineMainModule dataModule;

    private ApplicationComponent parentComponent;

    private Builder() {}

    public MineMainComponent build() {
      if (dataModule == null) {
        throw new IllegalStateException(MineMainModule.class.getCanonicalName() + " must be set");
      }
      // This check comes after the module check, so a builder missing both raises the module
      // error.
      if (parentComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MineMainFragmentComponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, and returning the builder allows chained
     * setter calls.
     */
    public Builder setDataModule(MineMainModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setParentComponent(ApplicationComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
