package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ViewPointListAdapterFactory;
import com.selviro.brocast.di.module.ViewPointListModule;
import com.selviro.brocast.di.module.ViewPointPresenterFactory;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;
import com.selviro.brocast.module.mine.article.ViewPointListFragment_MembersInjector;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component that injects a ViewPointListFragment with a ViewPointListPresenter from
 * ViewPointPresenterFactory and a BaseQuickAdapter from ViewPointListAdapterFactory, both created
 * from ViewPointListModule. Callers set the module and an ApplicationComponent on the builder,
 * then call build. initialize creates the DoubleCheck providers and the members injector, and
 * inject delegates to it.
 */
public final class ViewPointListComponent implements ViewPointListSubcomponent {
  private Provider<ViewPointListPresenter> presenterProvider;
  /**
   * Because of DoubleCheck, every fragment injected through this component instance gets the same
   * adapter object.
   */
  private Provider<BaseQuickAdapter> adapterProvider;
  private MembersInjector<ViewPointListFragment> viewPointListFragmentMembersInjector;

  private ViewPointListComponent(ViewPointListComponentBuilder builder) {
    // The assert is skipped unless assertions are enabled; build enforces the builder's validity
    // instead.
    assert builder != null;
    initialize(builder);
  }

  public static ViewPointListComponentBuilder builder() {
    return new ViewPointListComponentBuilder();
  }

  private void initialize(final ViewPointListComponentBuilder builder) {
    // The providers come first, then the injector, since
    // ViewPointListFragment_MembersInjector.create takes both providers as arguments.
    this.presenterProvider =
        DoubleCheck.provider(ViewPointPresenterFactory.create(builder.viewPointListModule));
    this.adapterProvider =
        DoubleCheck.provider(ViewPointListAdapterFactory.create(builder.viewPointListModule));
    this.viewPointListFragmentMembersInjector =
        ViewPointListFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ViewPointListFragment fragment) {
    viewPointListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class ViewPointListComponentBuilder {
    private ViewPointListModule viewPointListModule;

    private ApplicationComponent appComponent;

    private ViewPointListComponentBuilder() {}

    public ViewPointListSubcomponent build() {
      // Either missing piece throws an IllegalStateException naming its class; the module is
      // checked first.
      if (viewPointListModule == null) {
        throw new IllegalStateException(
            ViewPointListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new ViewPointListComponent(this);
    }

    public ViewPointListComponentBuilder viewPointListModule(
        ViewPointListModule viewPointListModule) {
      // checkNotNull throws NullPointerException for null, so the state checks in build only ever
      // see unset fields.
      this.viewPointListModule = Preconditions.checkNotNull(viewPointListModule);
      return this;
    }

    public ViewPointListComponentBuilder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
