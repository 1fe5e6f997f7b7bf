/*
 * Prepares a CiclesMineCommentListFragment. From one CirclesMineCommentModule it creates a
 * memoized RequestPresenter provider and a memoized CiclesMineCommentListAdapter provider, then
 * joins them in a members injector that inject runs on the fragment. There is no
 * ApplicationComponent, so the module is the only input and the Builder checks just that.
 * Everything is wired once in the private constructor, and every later inject shares the same
 * presenter and adapter objects.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.CiclesMineCommentListAdapter;
import com.selviro.brocast.di.module.CirclesMineCommentAdapterFactory;
import com.selviro.brocast.di.module.CirclesMineCommentModule;
import com.selviro.brocast.di.module.CirclesMineCommentPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineCommentListFragment;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineCommentListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CiclesMineCommentListComponentImpl implements CiclesMineCommentListSubcomponent {
  private Provider<RequestPresenter> presenterProvider;

  private Provider<CiclesMineCommentListAdapter> adapterProvider;

  private MembersInjector<CiclesMineCommentListFragment> membersInjector;

  private CiclesMineCommentListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Neither object is created here; the factories run on the first get, which the members
    // injector issues during inject.
    this.presenterProvider =
        DoubleCheck.provider(
            CirclesMineCommentPresenterFactory.create(builder.circlesMineCommentModule));

    this.adapterProvider =
        DoubleCheck.provider(
            CirclesMineCommentAdapterFactory.create(builder.circlesMineCommentModule));

    // Assigned last because it takes the two providers above; moved before them, it would hold
    // nulls.
    this.membersInjector =
        CiclesMineCommentListFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(CiclesMineCommentListFragment ciclesMineCommentListFragment) {
    membersInjector.injectMembers(ciclesMineCommentListFragment);
  }

  public static final class Builder {
    private CirclesMineCommentModule circlesMineCommentModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class if circlesMineCommentModule is still
     * null.
     */
    public CiclesMineCommentListSubcomponent build() {
      if (circlesMineCommentModule == null) {
        throw new IllegalStateException(
            CirclesMineCommentModule.class.getCanonicalName() + " must be set");
      }
      return new CiclesMineCommentListComponentImpl(this);
    }

    public Builder circlesMineCommentModule(CirclesMineCommentModule circlesMineCommentModule) {
      this.circlesMineCommentModule = Preconditions.checkNotNull(circlesMineCommentModule);
      return this;
    }
  }
}
