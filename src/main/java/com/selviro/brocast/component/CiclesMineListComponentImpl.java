/*
 * Builds a CiclesMineListFragment's RequestPresenter and CiclesListAdapter from
 * CirclesMineListModule, wraps each in a memoizing provider, and feeds both to a members injector
 * that inject applies. The module is the only input. build fails until it is set, and the wiring
 * done in the constructor stays fixed afterward. All fragments injected by one component share its
 * presenter and adapter.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.CiclesListAdapter;
import com.selviro.brocast.di.module.CirclesMineListAdapterFactory;
import com.selviro.brocast.di.module.CirclesMineListModule;
import com.selviro.brocast.di.module.CirclesMineListPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineListFragment;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CiclesMineListComponentImpl implements CiclesMineListSubcomponent {
  private Provider<RequestPresenter> presenterProvider;

  private Provider<CiclesListAdapter> adapterProvider;

  private MembersInjector<CiclesMineListFragment> membersInjector;

  private CiclesMineListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters only for the injector below, which needs both providers assigned; the
    // presenter and adapter can be created in either order.
    this.presenterProvider =
        DoubleCheck.provider(
            CirclesMineListPresenterFactory.create(builder.circlesMineListModule));

    this.adapterProvider =
        DoubleCheck.provider(
            CirclesMineListAdapterFactory.create(builder.circlesMineListModule));

    this.membersInjector =
        CiclesMineListFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(CiclesMineListFragment ciclesMineListFragment) {
    membersInjector.injectMembers(ciclesMineListFragment);
  }

  public static final class Builder {
    private CirclesMineListModule circlesMineListModule;

    private Builder() {}

    /**
     * A missing module gives IllegalStateException naming CirclesMineListModule; a null passed to
     * the setter gives NullPointerException at that call instead.
     */
    public CiclesMineListSubcomponent build() {
      if (circlesMineListModule == null) {
        throw new IllegalStateException(
            CirclesMineListModule.class.getCanonicalName() + " must be set");
      }
      return new CiclesMineListComponentImpl(this);
    }

    /**
     * Returns the same builder for chaining; a second call replaces the module.
     */
    public Builder circlesMineListModule(CirclesMineListModule circlesMineListModule) {
      this.circlesMineListModule = Preconditions.checkNotNull(circlesMineListModule);
      return this;
    }
  }
}
