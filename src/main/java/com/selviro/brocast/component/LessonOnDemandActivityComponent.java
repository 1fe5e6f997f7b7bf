/*
 * Wires a LessonOnDemandActivity with a presenter typed as LessonLivePresenter, a
 * RelatedLessonAdapter and a ChatMultiListAdapter, all from one LessonOnDemandModule. The Builder
 * holds the module and build() rejects a missing one. initialize() caches the presenter and the
 * chat adapter with DoubleCheck but leaves the related adapter uncached. The three providers then
 * feed the members injector that inject() calls.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.adapter.RelatedLessonAdapter;
import com.selviro.brocast.di.module.ChatMultiListAdapterFactory;
import com.selviro.brocast.di.module.LessonOnDemandModule;
import com.selviro.brocast.di.module.OnDemandPresenterFactory;
import com.selviro.brocast.di.module.OnDemandRelatedAdapterFactory;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonOnDemandActivityComponent implements LessonOnDemandComponent {
  private Provider<LessonLivePresenter> lessonOnDemandPresenterProvider;

  private Provider<RelatedLessonAdapter> adapterProvider;

  private Provider<ChatMultiListAdapter> chatAdapterProvider;

  private MembersInjector<LessonOnDemandActivity> lessonOnDemandActivityMembersInjector;

  private LessonOnDemandActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter comes from OnDemandPresenterFactory but is typed as LessonLivePresenter, and
    // DoubleCheck keeps the first instance.
    this.lessonOnDemandPresenterProvider =
        DoubleCheck.provider(OnDemandPresenterFactory.create(builder.module));

    // Uncached, so each get() asks OnDemandRelatedAdapterFactory again instead of returning a
    // stored adapter.
    this.adapterProvider =
        OnDemandRelatedAdapterFactory.create(builder.module);

    // Cached with DoubleCheck, so every injection through this component receives the same chat
    // adapter.
    this.chatAdapterProvider =
        DoubleCheck.provider(ChatMultiListAdapterFactory.create(builder.module));

    // Assigned last because it reads all three provider fields as they stand now; an earlier
    // position would pass null.
    this.lessonOnDemandActivityMembersInjector =
        LessonOnDemandActivity_MembersInjector.create(
            lessonOnDemandPresenterProvider, adapterProvider, chatAdapterProvider);
  }

  @Override
  public void inject(LessonOnDemandActivity lessonOnDemandActivity) {
    lessonOnDemandActivityMembersInjector.injectMembers(lessonOnDemandActivity);
  }

  public static final class Builder {
    private LessonOnDemandModule module;

    private Builder() {}

    public LessonOnDemandComponent build() {
      // Stops build() with an IllegalStateException if module(...) was not called.
      if (module == null) {
        throw new IllegalStateException(
            LessonOnDemandModule.class.getCanonicalName() + " must be set");
      }
      return new LessonOnDemandActivityComponent(this);
    }

    public Builder module(LessonOnDemandModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
