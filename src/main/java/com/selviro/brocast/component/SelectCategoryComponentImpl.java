/*
 * Supplies SelectCategoryActivity with a presenter from a SelectCategoryModule. build() demands
 * the module, then initialize wraps the presenter factory in a caching provider and creates the
 * activity's members injector from it. inject applies that injector to an activity.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.SelectCategoryModule;
import com.selviro.brocast.di.module.SelectCategoryPresenterFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCategoryComponentImpl implements SelectCategoryComponent {
  private Provider<Presenter> presenterProvider;

  private MembersInjector<SelectCategoryActivity> injector;

  private SelectCategoryComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck creates the presenter on the first get() and returns that instance for every
    // later request to this component.
    this.presenterProvider =
        DoubleCheck.provider(SelectCategoryPresenterFactory.create(builder.dataModule));

    // Only the presenter is injected, and it always comes through the cached provider.
    this.injector = SelectCategoryActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectCategoryActivity activity) {
    // Several activities injected here share the one presenter provider.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectCategoryModule dataModule;

    private Builder() {}

    public SelectCategoryComponent build() {
      // The module is required, and an unset one raises IllegalStateException naming its class.
      if (dataModule == null) {
        throw new IllegalStateException(
            SelectCategoryModule.class.getCanonicalName() + " must be set");
      }
      return new SelectCategoryComponentImpl(this);
    }

    /**
     * checkNotNull rejects null, and a second call replaces the module.
     */
    public Builder setDataModule(SelectCategoryModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
