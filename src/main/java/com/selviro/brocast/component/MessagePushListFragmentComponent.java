/*
 * Injects a MessagePushListFragment with a MessagePushPresenter built from a
 * MessagePushListModule. The module must be set on the Builder before build(), which otherwise
 * throws. The private constructor then runs initialize(), which caches the presenter through
 * DoubleCheck and wraps that provider in the fragment's members injector. inject() hands each
 * fragment to that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.MessagePushListModule;
import com.selviro.brocast.di.module.MessagePushListPresenterFactory;
import com.selviro.brocast.module.mine.messagePush.MessagePushListFragment;
import com.selviro.brocast.module.mine.messagePush.MessagePushListFragmentInjector;
import com.selviro.brocast.module.mine.messagePush.MessagePushPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagePushListFragmentComponent implements MessagePushListComponent {
  private Provider<MessagePushPresenter> presenterProvider;

  private MembersInjector<MessagePushListFragment> messagePushListFragmentInjector;

  private MessagePushListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first presenter, so every fragment injected through this component
    // gets the same one.
    this.presenterProvider =
        DoubleCheck.provider(MessagePushListPresenterFactory.create(builder.module));

    // Created after the provider because it receives the field's value at this moment.
    this.messagePushListFragmentInjector =
        MessagePushListFragmentInjector.create(presenterProvider);
  }

  @Override
  public void inject(MessagePushListFragment messagePushListFragment) {
    // Sets the fragment's injectable members from the cached presenter provider.
    messagePushListFragmentInjector.injectMembers(messagePushListFragment);
  }

  public static final class Builder {
    private MessagePushListModule module;

    private Builder() {}

    public MessagePushListComponent build() {
      // Reports a missing module with an IllegalStateException before any provider exists.
      if (module == null) {
        throw new IllegalStateException(
            MessagePushListModule.class.getCanonicalName() + " must be set");
      }
      return new MessagePushListFragmentComponent(this);
    }

    public Builder module(MessagePushListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
