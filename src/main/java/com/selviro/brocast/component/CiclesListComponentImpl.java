/*
 * Builds a CiclesListFragment's presenter and adapter from CirclesListModule, each behind its own
 * memoizing provider, and joins them in a members injector that inject applies to a fragment. The
 * Builder requires both a CirclesListModule and an ApplicationComponent before build, while
 * initialize draws every binding from the module alone. One component hands the same presenter and
 * adapter to every fragment it injects.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.CiclesListAdapter;
import com.selviro.brocast.di.module.CirclesListAdapterFactory;
import com.selviro.brocast.di.module.CirclesListModule;
import com.selviro.brocast.di.module.CirclesListPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.circleslist.CiclesListFragment;
import com.selviro.brocast.module.circles.circleslist.CiclesListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CiclesListComponentImpl implements CiclesListSubcomponent {
  /**
   * Memoized, so the first inject triggers CirclesListPresenterFactory and later ones reuse its
   * result.
   */
  private Provider<RequestPresenter> presenterProvider;

  private Provider<CiclesListAdapter> adapterProvider;

  private MembersInjector<CiclesListFragment> membersInjector;

  private CiclesListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Presenter first, adapter second, injector last: the injector needs both providers already
    // assigned, while the first two can swap freely.
    this.presenterProvider =
        DoubleCheck.provider(
            CirclesListPresenterFactory.create(builder.circlesListModule));

    this.adapterProvider =
        DoubleCheck.provider(
            CirclesListAdapterFactory.create(builder.circlesListModule));

    this.membersInjector =
        CiclesListFragmentMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(CiclesListFragment ciclesListFragment) {
    membersInjector.injectMembers(ciclesListFragment);
  }

  public static final class Builder {
    private CirclesListModule circlesListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module before the ApplicationComponent, so when both are unset the error names
     * CirclesListModule; the setters reject null with NullPointerException right away.
     */
    public CiclesListSubcomponent build() {
      if (circlesListModule == null) {
        throw new IllegalStateException(
            CirclesListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new CiclesListComponentImpl(this);
    }

    public Builder circlesListModule(CirclesListModule circlesListModule) {
      this.circlesListModule = Preconditions.checkNotNull(circlesListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
