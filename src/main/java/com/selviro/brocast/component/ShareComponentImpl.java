/*
 * Supplies ShareActivity with a SharePresenter made by a ShareModule. build() requires the module,
 * initialize caches the presenter factory, and the activity's members injector uses that cached
 * provider when inject is called.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ShareModule;
import com.selviro.brocast.di.module.SharePresenterFactory;
import com.selviro.brocast.module.share.ShareActivity;
import com.selviro.brocast.module.share.ShareActivity_MembersInjector;
import com.selviro.brocast.module.share.SharePresenter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareComponentImpl implements ShareComponent {
  private Provider<SharePresenter> presenterProvider;

  private MembersInjector<ShareActivity> injector;

  private ShareComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory runs once per component, and DoubleCheck returns the cached presenter
    // afterwards.
    this.presenterProvider = DoubleCheck.provider(SharePresenterFactory.create(builder.dataModule));

    // The injector gets the cached provider, so injected activities receive the presenter through
    // it.
    this.injector = ShareActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ShareActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ShareModule dataModule;

    private Builder() {}

    public ShareComponent build() {
      // There is no parent-component requirement, so only the module is checked.
      if (dataModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      return new ShareComponentImpl(this);
    }

    /**
     * Null is rejected at once, and the builder is returned for chaining.
     */
    public Builder setDataModule(ShareModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
