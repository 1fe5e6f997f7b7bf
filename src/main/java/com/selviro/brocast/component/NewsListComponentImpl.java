/*
 * Gives NewsListFragment a NewsListPresenter and a list adapter, both produced by one
 * NewsListModule. build() checks that the module and an ApplicationComponent were both supplied.
 * The constructor then wraps each module factory in a caching provider and passes both providers
 * to the fragment's members injector. Each inject call applies that injector to a fragment.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.NewsListAdapterFactory;
import com.selviro.brocast.di.module.NewsListModule;
import com.selviro.brocast.di.module.NewsListPresenterFactory;
import com.selviro.brocast.module.news.newslist.NewsListFragment;
import com.selviro.brocast.module.news.newslist.NewsListFragment_MembersInjector;
import com.selviro.brocast.module.news.newslist.NewsListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListComponentImpl implements NewsListComponent {
  private Provider<NewsListPresenter> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<NewsListFragment> injector;

  private NewsListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck ensures the presenter factory runs once per component, and later get() calls
    // return the first result.
    this.presenterProvider = DoubleCheck.provider(NewsListPresenterFactory.create(builder.dataModule));

    // The adapter is also cached, so fragments injected through one component draw from one
    // adapter provider.
    this.adapterProvider = DoubleCheck.provider(NewsListAdapterFactory.create(builder.dataModule));

    // The presenter provider comes first and the adapter provider second, as this injector's
    // create expects.
    this.injector = NewsListFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(NewsListFragment fragment) {
    // A second fragment injected through the same component gets the same cached providers as the
    // first.
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewsListModule dataModule;

    private ApplicationComponent parentComponent;

    private Builder() {}

    public NewsListComponent build() {
      if (dataModule == null) {
        throw new IllegalStateException(NewsListModule.class.getCanonicalName() + " must be set");
      }
      // With the module set and this value missing, build() fails here; with both missing, the
      // module check fails first.
      if (parentComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new NewsListComponentImpl(this);
    }

    public Builder setDataModule(NewsListModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * checkNotNull guarantees that a stored parent component is never null.
     */
    public Builder setParentComponent(ApplicationComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
