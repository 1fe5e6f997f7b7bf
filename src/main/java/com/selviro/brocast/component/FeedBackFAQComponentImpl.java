/*
 * Builds the graph for FeedBackFAQActivity from one required FeedBackFAQModule. initialize wraps
 * the module's presenter factory in DoubleCheck, so the first get() creates the RequestPresenter
 * and later calls return that same object. It then passes that provider to the members injector
 * that inject(activity) uses.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.FeedBackFAQModule;
import com.selviro.brocast.di.module.FeedBackFAQPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires FeedBackFAQActivity's presenter from FeedBackFAQModule.
 */
public final class FeedBackFAQComponentImpl implements FeedBackFAQComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<FeedBackFAQActivity> membersInjector;

  private FeedBackFAQComponentImpl(Builder builder) {
    // An assertion only, active when assertions are enabled; build() always passes its own
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(FeedBackFAQPresenterFactory.create(builder.feedBackFAQModule));
    // Runs after presenterProvider is set, because create keeps the reference it is given.
    this.membersInjector = FeedBackFAQActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(FeedBackFAQActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedBackFAQModule feedBackFAQModule;

    private Builder() {}

    public FeedBackFAQComponent build() {
      if (feedBackFAQModule == null) {
        // Fails fast here rather than letting the factory receive a null module; the setter
        // rejects null itself with NullPointerException.
        throw new IllegalStateException(FeedBackFAQModule.class.getCanonicalName() + " must be set");
      }
      return new FeedBackFAQComponentImpl(this);
    }

    public Builder feedBackFAQModule(FeedBackFAQModule feedBackFAQModule) {
      this.feedBackFAQModule = Preconditions.checkNotNull(feedBackFAQModule);
      return this;
    }
  }
}
