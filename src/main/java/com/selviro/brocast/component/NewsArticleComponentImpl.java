/*
 * Supplies NewsArticleActivity with a NewsArticlePresenter and a related-article adapter, both
 * made from one NewsArticleModule. build() requires the module. The constructor then caches the
 * presenter factory and uses the adapter factory as it is. A members injector built from the two
 * providers fills the activity's fields when inject runs.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.NewsArticleModule;
import com.selviro.brocast.di.module.NewsArticlePresenterFactory;
import com.selviro.brocast.di.module.RelatedArticleAdapterFactory;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.article.NewsArticleActivity_MembersInjector;
import com.selviro.brocast.module.news.article.NewsArticlePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsArticleComponentImpl implements NewsArticleComponent {
  private Provider<NewsArticlePresenter> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<NewsArticleActivity> injector;

  private NewsArticleComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter is created once per component on the first get() and then reused.
    this.presenterProvider =
        DoubleCheck.provider(NewsArticlePresenterFactory.create(builder.dataModule));

    // Unlike the presenter, the adapter factory goes to the injector directly, without passing
    // through DoubleCheck.provider.
    this.adapterProvider = RelatedArticleAdapterFactory.create(builder.dataModule);

    // The presenter therefore comes from a per-component cache, while the adapter comes from the
    // module factory on every request, with no caching in this class.
    this.injector =
        NewsArticleActivity_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(NewsArticleActivity activity) {
    // All activities injected through one component share the cached presenter provider.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private NewsArticleModule dataModule;

    private Builder() {}

    public NewsArticleComponent build() {
      // This is the only requirement: the Builder has no parent-component field.
      if (dataModule == null) {
        throw new IllegalStateException(
            NewsArticleModule.class.getCanonicalName() + " must be set");
      }
      return new NewsArticleComponentImpl(this);
    }

    /**
     * Null is rejected at once, and the builder is returned so calls can be chained.
     */
    public Builder setDataModule(NewsArticleModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
