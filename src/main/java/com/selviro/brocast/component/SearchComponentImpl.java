/*
 * Builds SearchActivity's NewsListPresenter and list adapter from one SearchModule. build()
 * requires both the module and an ApplicationComponent. initialize wraps each module factory in a
 * caching provider, and both providers go to the activity's members injector, which inject
 * applies.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.SearchAdapterFactory;
import com.selviro.brocast.di.module.SearchModule;
import com.selviro.brocast.di.module.SearchPresenterFactory;
import com.selviro.brocast.module.news.newslist.NewsListPresenter;
import com.selviro.brocast.module.news.search.SearchActivity;
import com.selviro.brocast.module.news.search.SearchActivity_MembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchComponentImpl implements SearchComponent {
  private Provider<NewsListPresenter> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<SearchActivity> injector;

  private SearchComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This reuses the NewsListPresenter type, but the cache belongs to this component, so its
    // presenter is not the one held by NewsListComponentImpl.
    this.presenterProvider = DoubleCheck.provider(SearchPresenterFactory.create(builder.dataModule));

    // The adapter is cached per component too, from the same module.
    this.adapterProvider = DoubleCheck.provider(SearchAdapterFactory.create(builder.dataModule));

    // The injector takes the presenter provider first, then the adapter provider.
    this.injector = SearchActivity_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    // Activities injected through one component share both cached providers.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule dataModule;

    private ApplicationComponent parentComponent;

    private Builder() {}

    public SearchComponent build() {
      if (dataModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      // This is checked after the module, so a builder with neither reports the module first.
      if (parentComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponentImpl(this);
    }

    public Builder setDataModule(SearchModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is refused here, so build() fails on this value only when the setter was skipped.
     */
    public Builder setParentComponent(ApplicationComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
