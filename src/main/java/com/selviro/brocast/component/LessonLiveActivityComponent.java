/*
 * Fills a LessonLiveActivity's fields from a LessonLiveModule. The flow runs newBuilder(), then
 * module(...), then build(), which checks the module and calls the private constructor. The
 * constructor runs initialize() to create the providers and the members injector over them, and
 * inject() forwards each activity to that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.LessonLiveAdapterFactory;
import com.selviro.brocast.di.module.LessonLiveModule;
import com.selviro.brocast.di.module.LessonLivePresenterFactory;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity_MembersInjector;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for LessonLiveActivity. The presenter, typed here as LessonLivePresenter, and the adapter
 * are each created once per component.
 */
public final class LessonLiveActivityComponent implements LessonLiveComponent {
  private Provider<LessonLivePresenter> lessonLivePresenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private MembersInjector<LessonLiveActivity> lessonLiveActivityMembersInjector;

  private LessonLiveActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() create the presenter and every later get() return it, with
    // locking for concurrent callers.
    this.lessonLivePresenterProvider =
        DoubleCheck.provider(LessonLivePresenterFactory.create(builder.module));

    this.adapterProvider =
        DoubleCheck.provider(LessonLiveAdapterFactory.create(builder.module));

    // Takes both provider fields as they are now, which is why it is assigned after them.
    this.lessonLiveActivityMembersInjector =
        LessonLiveActivity_MembersInjector.create(lessonLivePresenterProvider, adapterProvider);
  }

  @Override
  public void inject(LessonLiveActivity lessonLiveActivity) {
    // Injecting two activities with one component gives them the same presenter and adapter
    // objects.
    lessonLiveActivityMembersInjector.injectMembers(lessonLiveActivity);
  }

  public static final class Builder {
    private LessonLiveModule module;

    private Builder() {}

    public LessonLiveComponent build() {
      // Throws an IllegalStateException naming LessonLiveModule when the setter was skipped.
      if (module == null) {
        throw new IllegalStateException(
            LessonLiveModule.class.getCanonicalName() + " must be set");
      }
      return new LessonLiveActivityComponent(this);
    }

    public Builder module(LessonLiveModule module) {
      // Null is rejected at once with a NullPointerException, and the builder is returned for
      // chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
