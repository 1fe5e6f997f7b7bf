/*
 * Supplies ReportActivity with a request presenter from a ReportModule. build() checks for the
 * module, the constructor caches the presenter factory, and the cached provider goes into the
 * activity's members injector, which inject applies.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ReportModule;
import com.selviro.brocast.di.module.ReportPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.news.article.report.ReportActivity;
import com.selviro.brocast.module.news.article.report.ReportActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportComponentImpl implements ReportComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<ReportActivity> injector;

  private ReportComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The first get() creates the presenter, and later calls return the same instance for this
    // component's lifetime.
    this.presenterProvider = DoubleCheck.provider(ReportPresenterFactory.create(builder.dataModule));

    // Only the presenter is injected, through the caching provider.
    this.injector = ReportActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ReportActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ReportModule dataModule;

    private Builder() {}

    public ReportComponent build() {
      // The message uses the module's canonical class name, so the missing piece is named.
      if (dataModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      return new ReportComponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, and the builder is returned for chaining.
     */
    public Builder setDataModule(ReportModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
