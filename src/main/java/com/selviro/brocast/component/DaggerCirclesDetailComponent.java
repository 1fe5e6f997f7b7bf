/*
 * Wires a CirclesDetailActivity's presenter and list adapter from one CirclesDetailModule. The
 * Builder must receive the module before build. initialize then wraps each module factory in
 * DoubleCheck, so each object is created once per component, and hands both providers to the
 * members injector that inject passes the activity to.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.CirclesDetailListAdapter;
import com.selviro.brocast.di.module.CirclesDetailAdapterFactory;
import com.selviro.brocast.di.module.CirclesDetailModule;
import com.selviro.brocast.di.module.CirclesDetailPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.detail.CirclesDetailActivity;
import com.selviro.brocast.module.circles.detail.CirclesDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCirclesDetailComponent implements CirclesDetailSubcomponent {
  private MembersInjector<CirclesDetailActivity> membersInjector;

  private Provider<RequestPresenter> presenterProvider;

  private Provider<CirclesDetailListAdapter> adapterProvider;

  private DaggerCirclesDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // DoubleCheck memoizes the first result, so repeated injections through this component reuse
    // one presenter. The module method runs on the first get, not here.
    this.presenterProvider = DoubleCheck.provider(CirclesDetailPresenterFactory.create(builder.circlesDetailModule));
    this.adapterProvider = DoubleCheck.provider(CirclesDetailAdapterFactory.create(builder.circlesDetailModule));
    this.membersInjector =
        CirclesDetailActivity_MembersInjector.create(presenterProvider, adapterProvider);
  }

  /**
   * Each call sets the activity's injected fields. Calling it twice on the same component gives
   * the same presenter and adapter instances.
   */
  @Override
  public void inject(CirclesDetailActivity activity) {  
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CirclesDetailModule circlesDetailModule;
  
    private Builder() {  
    }
  
    public CirclesDetailSubcomponent build() {  
      // build fails fast with IllegalStateException, naming the module class, when
      // setCirclesDetailModule was never called.
      if (circlesDetailModule == null) {
        throw new IllegalStateException(CirclesDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCirclesDetailComponent(this);
    }
  
    public Builder setCirclesDetailModule(CirclesDetailModule circlesDetailModule) {  
      this.circlesDetailModule = Preconditions.checkNotNull(circlesDetailModule);
      return this;
    }
  }
}
