/*
 * Builds the graph for MineIntroductionActivity from one MineIntroductionModule. The module feeds
 * two factories, one for the request presenter and one for the view-pager adapter. Each factory is
 * wrapped in a caching provider, and both providers go to a members injector that inject applies
 * to the activity. The Builder needs both the module and an ApplicationComponent before build()
 * returns a component.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.module.MineIntroductionModule;
import com.selviro.brocast.di.module.MinePresenterFactory;
import com.selviro.brocast.di.module.MineViewPagerAdapterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineIntroductionComponentImpl implements MineIntroductionComponent {
  private Provider<RequestPresenter> presenterProvider;

  private Provider<ViewPagerAdapter> pagerAdapterProvider;

  private MembersInjector<MineIntroductionActivity> injector;

  private MineIntroductionComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory is wrapped in DoubleCheck, so one presenter is created on first use and reused
    // for every later request made through this component.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(MinePresenterFactory.create(builder.dataModule));

    // The adapter gets the same per-component caching, and both providers read the one module
    // given to the Builder.
    this.pagerAdapterProvider =
        dagger.internal.DoubleCheck.provider(MineViewPagerAdapterFactory.create(builder.dataModule));

    // Providers are passed instead of instances, so the injector gets the presenter and adapter
    // through the caching wrappers.
    this.injector =
        MineIntroductionActivityMembersInjector.create(presenterProvider, pagerAdapterProvider);
  }

  @Override
  public void inject(MineIntroductionActivity activity) {
    // Injecting several activities through one component gives them all the same cached presenter
    // and adapter providers.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private MineIntroductionModule dataModule;

    private ApplicationComponent parentComponent;

    private Builder() {}

    public MineIntroductionComponent build() {
      // The checks run in order, so a builder missing both values reports the module first.
      if (dataModule == null) {
        throw new IllegalStateException(
            MineIntroductionModule.class.getCanonicalName() + " must be set");
      }
      if (parentComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MineIntroductionComponentImpl(this);
    }

    public Builder setDataModule(MineIntroductionModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is refused here, so build() fails on this value only when the setter was never called.
     */
    public Builder setParentComponent(ApplicationComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
