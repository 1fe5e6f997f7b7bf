/*
 * Builds the dependency graph for FeedBackActivity. The Builder must receive a FeedBackModule
 * before build(); the constructor then runs initialize, which turns the module's presenter and
 * adapter factories into DoubleCheck providers and hands both to a members injector.
 * inject(activity) only delegates to that injector, so every activity injected through one
 * component instance gets the same presenter and the same adapter.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.module.FeedBackAdapterFactory;
import com.selviro.brocast.di.module.FeedBackModule;
import com.selviro.brocast.di.module.FeedBackPresenterFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires FeedBackActivity's presenter and pager adapter from FeedBackModule.
 */
public final class FeedBackComponentImpl implements FeedBackComponent {
  private Provider<Presenter> presenterProvider;

  private Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  private MembersInjector<FeedBackActivity> membersInjector;

  private FeedBackComponentImpl(Builder builder) {
    // Checked only when assertions are enabled; build() is the sole caller and passes itself, so
    // builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(FeedBackPresenterFactory.create(builder.feedBackModule));
    this.viewPagerAdapterProvider = DoubleCheck.provider(FeedBackAdapterFactory.create(builder.feedBackModule));
    // Must come after both providers are assigned: create receives the current field values, so
    // running it first would pass nulls.
    this.membersInjector = FeedBackActivity_MembersInjector.create(presenterProvider, viewPagerAdapterProvider);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedBackModule feedBackModule;

    private Builder() {}

    public FeedBackComponent build() {
      if (feedBackModule == null) {
        // Reached when feedBackModule(...) was never called; that setter already throws
        // NullPointerException on null, so a module that was set is never null.
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      return new FeedBackComponentImpl(this);
    }

    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }
  }
}
