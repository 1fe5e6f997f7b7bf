/*
 * Builds the graph for FeedBackListFragment. The Builder needs both a FeedBackListModule and an
 * ApplicationComponent before build() succeeds. initialize then creates cached providers for the
 * list presenter and the multi-type adapter, both from the same module, and gives them to the
 * fragment's members injector. inject(fragment) only delegates, so fragments injected through one
 * component share one presenter and one adapter.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.FeedBackMultiListAdapter;
import com.selviro.brocast.di.module.FeedBackListAdapterFactory;
import com.selviro.brocast.di.module.FeedBackListModule;
import com.selviro.brocast.di.module.FeedBackListPresenterFactory;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragment;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragment_MembersInjector;
import com.selviro.brocast.module.mine.feedback.FeedBackListPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FeedBackListFragment with its presenter and adapter built from a FeedBackListModule.
 */
public final class FeedBackListComponentImpl implements FeedBackListComponent {
  private Provider<FeedBackListPresenter> presenterProvider;

  private Provider<FeedBackMultiListAdapter> adapterProvider;

  private MembersInjector<FeedBackListFragment> injector;

  private FeedBackListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the presenter a per-component singleton: the factory runs on the first
    // get() only.
    this.presenterProvider = DoubleCheck.provider(FeedBackListPresenterFactory.create(builder.dataModule));
    this.adapterProvider = DoubleCheck.provider(FeedBackListAdapterFactory.create(builder.dataModule));
    // Order matters: the injector is created from the provider fields, which must already be
    // assigned.
    this.injector = FeedBackListFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(FeedBackListFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private FeedBackListModule dataModule;

    private ApplicationComponent parentComponent;

    private Builder() {}

    public FeedBackListComponent build() {
      if (dataModule == null) {
        throw new IllegalStateException(FeedBackListModule.class.getCanonicalName() + " must be set");
      }
      // Checked after the module, so when both are missing the error names FeedBackListModule.
      if (parentComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedBackListComponentImpl(this);
    }

    public Builder setDataModule(FeedBackListModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Returns the builder for chaining; a null argument throws NullPointerException instead of
     * being stored, and the setters may be called in either order.
     */
    public Builder setParentComponent(ApplicationComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
