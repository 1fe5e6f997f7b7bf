/*
 * Connects MessagePushDetailActivity to its presenter. The Builder takes a MessagePushModule, and
 * build() stops unless one was set. The constructor then turns the module's presenter factory into
 * a caching provider and wraps that provider in the activity's members injector. Each inject call
 * fills an activity's fields through that one provider, so every activity injected by a given
 * component instance draws from the same cached presenter.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.MessagePushModule;
import com.selviro.brocast.di.module.MessagePushPresenterFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailActivityInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagePushDetailComponentImpl implements MessagePushDetailComponent {
  private Provider<Presenter> userPresenterProvider;

  private MembersInjector<MessagePushDetailActivity> injector;

  private MessagePushDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider calls the factory only on the first get() and returns that same object
    // afterwards, so the presenter lives as long as this component.
    this.userPresenterProvider = dagger.internal.DoubleCheck.provider(MessagePushPresenterFactory.create(builder.dataModule));

    // The injector is given the provider rather than a presenter instance, so the caching wrapper
    // stays in the path.
    this.injector = MessagePushDetailActivityInjector.create(userPresenterProvider);
  }

  @Override
  public void inject(MessagePushDetailActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private MessagePushModule dataModule;

    private Builder() {}

    public MessagePushDetailComponent build() {
      // Without this check a missing module would reach the presenter factory as null.
      if (dataModule == null) {
        throw new IllegalStateException(MessagePushModule.class.getCanonicalName() + " must be set");
      }
      return new MessagePushDetailComponentImpl(this);
    }

    /**
     * checkNotNull rejects null at once; calling the setter again replaces the earlier module.
     */
    public Builder setDataModule(MessagePushModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
