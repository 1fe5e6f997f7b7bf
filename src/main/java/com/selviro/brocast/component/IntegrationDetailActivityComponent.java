/*
 * Injects an IntegrationDetailActivity with a single RequestPresenter taken from an
 * IntegrationDetailModule. The module must be given to the Builder before build(). The private
 * constructor then calls initialize(), which wraps the presenter factory in DoubleCheck and hands
 * that provider to the members injector used by inject().
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.IntegrationDetailModule;
import com.selviro.brocast.di.module.IntegrationDetailPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationDetailActivityComponent implements IntegrationDetailComponent {
  private Provider<RequestPresenter> baseActivityProvider;

  private MembersInjector<IntegrationDetailActivity> membersInjector;

  private IntegrationDetailActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the presenter a per-component singleton, so a second inject() on the same
    // component reuses the first presenter.
    this.baseActivityProvider =
        DoubleCheck.provider(IntegrationDetailPresenterFactory.create(builder.module));

    // Must follow the assignment above, since the injector receives the provider field's current
    // value.
    this.membersInjector =
        IntegrationDetailActivityMembersInjector.create(baseActivityProvider);
  }

  @Override
  public void inject(IntegrationDetailActivity transmitDetailActivity) {
    membersInjector.injectMembers(transmitDetailActivity);
  }

  public static final class Builder {
    private IntegrationDetailModule module;

    private Builder() {}

    public IntegrationDetailComponent build() {
      // Reports a missing module with an IllegalStateException that names IntegrationDetailModule.
      if (module == null) {
        throw new IllegalStateException(
            IntegrationDetailModule.class.getCanonicalName() + " must be set");
      }
      return new IntegrationDetailActivityComponent(this);
    }

    public Builder module(IntegrationDetailModule module) {
      // Rejects null with a NullPointerException, so module stays null only if this setter is
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
