/*
 * Supplies ReleaseLessonActivity with a request presenter made by a ReleaseLessonModule. The
 * Builder must be given the module before build() succeeds. initialize caches the presenter
 * factory and builds the members injector on top of it, and inject uses that injector to fill an
 * activity's fields.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ReleaseLessonModule;
import com.selviro.brocast.di.module.ReleaseLessonPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseLessonComponentImpl implements ReleaseLessonComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<ReleaseLessonActivity> injector;

  private ReleaseLessonComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Cached with DoubleCheck, so the factory runs at most once for this component.
    this.presenterProvider =
        DoubleCheck.provider(ReleaseLessonPresenterFactory.create(builder.dataModule));

    // The injector takes the cached provider rather than a presenter, so injections get the one
    // cached presenter.
    this.injector = ReleaseLessonActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ReleaseLessonActivity activity) {
    // One component can inject several activities, all through the same presenter provider.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ReleaseLessonModule dataModule;

    private Builder() {}

    public ReleaseLessonComponent build() {
      // The module is the only value build() checks, and its absence raises IllegalStateException.
      if (dataModule == null) {
        throw new IllegalStateException(
            ReleaseLessonModule.class.getCanonicalName() + " must be set");
      }
      return new ReleaseLessonComponentImpl(this);
    }

    /**
     * Null is rejected immediately, so a stored module is never null.
     */
    public Builder setDataModule(ReleaseLessonModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
