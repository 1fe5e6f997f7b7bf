/*
 * Holds seven providers, built once in initialize and used by inject to fill a ChannelNewsActivity
 * through its members injector. Two of them are uncached pass-throughs to an
 * ApplicationComponent's daoSession and rxBus. The presenter factory uses those two together with
 * ChannelNewsModule, and the four adapter factories take only the module. Every module-backed
 * provider is DoubleCheck-wrapped, so each object is created on first use and reused by every
 * later inject on the same component. build refuses to create the component until both the module
 * and the ApplicationComponent are set.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ManageLessonsAdapter;
import com.selviro.brocast.adapter.ManageLessonsMoreAdapter;
import com.selviro.brocast.adapter.ManageNewsAdapter;
import com.selviro.brocast.adapter.ManageNewsMoreAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.module.ChannelNewsModule;
import com.selviro.brocast.di.module.ChannelNewsPresenterFactory;
import com.selviro.brocast.di.module.ManageLessonsAdapterFactory;
import com.selviro.brocast.di.module.ManageLessonsMoreAdapterFactory;
import com.selviro.brocast.di.module.ManageNewsAdapterFactory;
import com.selviro.brocast.di.module.ManageNewsMoreAdapterFactory;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.news.newsChannel.ChannelNewsActivity;
import com.selviro.brocast.module.news.newsChannel.ChannelNewsActivityInjector;
import com.selviro.brocast.module.news.newsChannel.NewsChannelModel;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires ChannelNewsActivity with a NewsChannelModel presenter plus four manage adapters, all from
 * ChannelNewsModule. DaoSession and RxBus are taken from the ApplicationComponent.
 */
public final class ChannelNewsComponentImpl implements ChannelNewsSubcomponent {
  private Provider<DaoSession> daoSessionProvider;

  private Provider<RxBus> helperProvider;

  private Provider<NewsChannelModel> presenterProvider;

  private Provider<ManageNewsAdapter> manageNewsAdapterProvider;

  private Provider<ManageNewsMoreAdapter> manageNewsMoreAdapterProvider;

  private Provider<ManageLessonsAdapter> manageLessonsAdapterProvider;

  private Provider<ManageLessonsMoreAdapter> manageLessonsMoreAdapterProvider;

  private MembersInjector<ChannelNewsActivity> membersInjector;

  private ChannelNewsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.applicationComponent when this anonymous provider is constructed inside
    // initialize, so a later setter call on the builder leaves it unchanged; get throws
    // NullPointerException with the message if daoSession yields null.
    this.daoSessionProvider =
        new Factory<DaoSession>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                applicationComponent.daoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pass-through for RxBus, with the same null rule.
    this.helperProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on daoSessionProvider and helperProvider, so those assignments must come first;
    // moving this line above them would pass null providers into the factory.
    this.presenterProvider =
        DoubleCheck.provider(
            ChannelNewsPresenterFactory.create(
                builder.channelNewsModule, daoSessionProvider, helperProvider));

    // The four adapter providers are independent of each other and of the presenter, and each is
    // memoized separately, so their relative order does not matter.
    this.manageNewsAdapterProvider =
        DoubleCheck.provider(
            ManageNewsAdapterFactory.create(builder.channelNewsModule));

    this.manageNewsMoreAdapterProvider =
        DoubleCheck.provider(
            ManageNewsMoreAdapterFactory.create(builder.channelNewsModule));

    this.manageLessonsAdapterProvider =
        DoubleCheck.provider(
            ManageLessonsAdapterFactory.create(builder.channelNewsModule));

    this.manageLessonsMoreAdapterProvider =
        DoubleCheck.provider(
            ManageLessonsMoreAdapterFactory.create(builder.channelNewsModule));

    // Must run after all five providers are assigned, since it captures their references when
    // created; the arguments must follow the parameter order of
    // ChannelNewsActivityInjector.create.
    this.membersInjector =
        ChannelNewsActivityInjector.create(
            presenterProvider,
            manageNewsAdapterProvider,
            manageNewsMoreAdapterProvider,
            manageLessonsAdapterProvider,
            manageLessonsMoreAdapterProvider);
  }

  @Override
  public void inject(ChannelNewsActivity channelNewsActivity) {
    membersInjector.injectMembers(channelNewsActivity);
  }

  public static final class Builder {
    private ChannelNewsModule channelNewsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the ApplicationComponent, so when both are missing the message
     * names ChannelNewsModule; null arguments never get this far because the setters reject them.
     */
    public ChannelNewsSubcomponent build() {
      if (channelNewsModule == null) {
        throw new IllegalStateException(ChannelNewsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new ChannelNewsComponentImpl(this);
    }

    public Builder channelNewsModule(ChannelNewsModule channelNewsModule) {
      this.channelNewsModule = Preconditions.checkNotNull(channelNewsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
