/*
 * Supplies a LessonDetail1Activity with a LessonDetailPresenter, a BaseQuickAdapter and a
 * ViewPagerAdapter, all from one LessonDetailModule. The Builder takes the module, build() throws
 * if it is absent, and the private constructor runs initialize(). There, the presenter and the
 * view pager adapter are wrapped in DoubleCheck while the related adapter is not. The three
 * providers are then handed to the members injector that inject() calls.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.module.LessonDetailModule;
import com.selviro.brocast.di.module.LessonDetailPresenterFactory;
import com.selviro.brocast.di.module.LessonDetailRelatedAdapterFactory;
import com.selviro.brocast.di.module.LessonDetailViewPagerAdapterFactory;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1Activity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1ActivityMembersInjector;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonDetail1ActivityComponent implements LessonDetail1Component {
  private Provider<LessonDetailPresenter> lessonDetailPresenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  private MembersInjector<LessonDetail1Activity> lessonDetail1ActivityMembersInjector;

  private LessonDetail1ActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first presenter, so every injection through this component shares it.
    this.lessonDetailPresenterProvider =
        DoubleCheck.provider(LessonDetailPresenterFactory.create(builder.module));

    // Left without DoubleCheck, so nothing is cached here and each get() goes to
    // LessonDetailRelatedAdapterFactory.
    this.adapterProvider =
        LessonDetailRelatedAdapterFactory.create(builder.module);

    // Cached like the presenter, so the view pager adapter is created at most once per component.
    this.viewPagerAdapterProvider =
        DoubleCheck.provider(LessonDetailViewPagerAdapterFactory.create(builder.module));

    // Must come after the three assignments above, since it receives the provider fields' current
    // values.
    this.lessonDetail1ActivityMembersInjector =
        LessonDetail1ActivityMembersInjector.create(
            lessonDetailPresenterProvider, adapterProvider, viewPagerAdapterProvider);
  }

  @Override
  public void inject(LessonDetail1Activity lessonDetail1Activity) {
    lessonDetail1ActivityMembersInjector.injectMembers(lessonDetail1Activity);
  }

  public static final class Builder {
    private LessonDetailModule module;

    private Builder() {}

    public LessonDetail1Component build() {
      // Reports a missing LessonDetailModule with an IllegalStateException before any provider is
      // built.
      if (module == null) {
        throw new IllegalStateException(
            LessonDetailModule.class.getCanonicalName() + " must be set");
      }
      return new LessonDetail1ActivityComponent(this);
    }

    public Builder module(LessonDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
