/*
 * Dagger component implementation. The Builder takes a CollectModule, build constructs the
 * component, and initialize wires the presenter provider into the fragment's members injector
 * once. Each inject call then reuses that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.CollectModule;
import com.selviro.brocast.di.module.CollectPresenterFactory;
import com.selviro.brocast.module.mine.collect.CollectListFragment;
import com.selviro.brocast.module.mine.collect.CollectListFragment_MembersInjector;
import com.selviro.brocast.module.mine.collect.CollectPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects CollectListFragment with its collect presenter. CollectModule is the only input; no
 * ApplicationComponent is needed.
 */
public final class AppComponent implements CollectListSubcomponent {
  /**
   * Built once in initialize and then captured by membersInjector.
   */
  private Provider<CollectPresenter> presenterProvider;

  private MembersInjector<CollectListFragment> membersInjector;

  private AppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck-wrapped, giving one presenter per component instance.
    this.presenterProvider =
        DoubleCheck.provider(CollectPresenterFactory.create(builder.collectModule));

    // Must follow the presenter provider's assignment, because the injector captures that
    // provider.
    this.membersInjector = CollectListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CollectListFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CollectModule collectModule;

    private Builder() {}

    public CollectListSubcomponent build() {
      // Fails fast here instead of with a null module inside the factory later.
      if (collectModule == null) {
        throw new IllegalStateException(CollectModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }

    public Builder collectModule(CollectModule collectModule) {
      // Null throws NullPointerException right away.
      this.collectModule = Preconditions.checkNotNull(collectModule);
      return this;
    }
  }
}
