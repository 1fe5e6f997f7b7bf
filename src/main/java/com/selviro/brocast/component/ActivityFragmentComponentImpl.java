/*
 * Turns one ActivityFragmentModule into two cached providers, a Presenter and a BaseQuickAdapter,
 * and feeds both into a members injector that fills an ActivityFragment when inject is called. The
 * Builder must receive the module before build. initialize then runs once inside the private
 * constructor, so the providers stay fixed for the component's life. Injecting several fragments
 * with one component gives them the same presenter and adapter instances.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.module.mine.activity.ActivityFragment;
import com.selviro.brocast.module.mine.activity.ActivityFragment_MembersInjector;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.di.module.ActivityFragmentModule;
import com.selviro.brocast.di.module.ModuleBaseAdapterFactory;
import com.selviro.brocast.di.module.ModuleBaseServiceFactory;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ActivityFragment with a presenter and an adapter, both from ActivityFragmentModule.
 */
public final class ActivityFragmentComponentImpl implements ActivityFragmentComponent {
  private Provider<Presenter> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<ActivityFragment> membersInjector;

  private ActivityFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both providers read the same module instance but are wrapped separately, so the presenter
    // and the adapter are each memoized on their own and created lazily on first use.
    this.presenterProvider =
        DoubleCheck.provider(ModuleBaseServiceFactory.create(builder.activityFragmentModule));

    this.adapterProvider =
        DoubleCheck.provider(ModuleBaseAdapterFactory.create(builder.activityFragmentModule));

    // Built last because it needs both providers already assigned; placed earlier, it would
    // capture nulls.
    this.membersInjector =
        ActivityFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ActivityFragment activityFragment) {
    membersInjector.injectMembers(activityFragment);
  }

  public static final class Builder {
    private ActivityFragmentModule activityFragmentModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class if activityFragmentModule was never set.
     */
    public ActivityFragmentComponent build() {
      if (activityFragmentModule == null) {
        throw new IllegalStateException(ActivityFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new ActivityFragmentComponentImpl(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder activityFragmentModule(ActivityFragmentModule activityFragmentModule) {
      this.activityFragmentModule = Preconditions.checkNotNull(activityFragmentModule);
      return this;
    }
  }
}
