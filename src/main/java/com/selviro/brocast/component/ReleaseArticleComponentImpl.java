/*
 * Supplies ReleaseArticleActivity with a request presenter from a ReleaseArticleModule. build()
 * refuses to run without the module. The constructor caches the module's presenter factory and
 * creates the activity's members injector from that provider. inject then applies it to an
 * activity.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ReleaseArticleModule;
import com.selviro.brocast.di.module.ReleaseArticlePresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseArticleComponentImpl implements ReleaseArticleComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<ReleaseArticleActivity> injector;

  private ReleaseArticleComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck turns the factory into a per-component single instance: the first get() creates
    // the presenter and later calls return it.
    this.presenterProvider =
        DoubleCheck.provider(ReleaseArticlePresenterFactory.create(builder.dataModule));

    // The injector receives the caching provider, so the presenter comes through it whenever
    // members are injected.
    this.injector = ReleaseArticleActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ReleaseArticleActivity activity) {
    // Activities injected through the same component share the presenter provider.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ReleaseArticleModule dataModule;

    private Builder() {}

    public ReleaseArticleComponent build() {
      // Failing here names the missing module class instead of failing later with a bare null.
      if (dataModule == null) {
        throw new IllegalStateException(
            ReleaseArticleModule.class.getCanonicalName() + " must be set");
      }
      return new ReleaseArticleComponentImpl(this);
    }

    /**
     * checkNotNull rejects null, and the returned builder allows chained calls.
     */
    public Builder setDataModule(ReleaseArticleModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
