/*
 * Fills the injected fields of a LessonOnDemandActivity from three providers. The constructor, or
 * create, stores the providers. injectMembers rejects a null activity, hands the presenter
 * provider to BaseActivityMembersInjector.injectActivityWithProvider, and then sets
 * relatedLessonAdapter and chatAdapter from one get() call each. The two static helpers each set a
 * single adapter field, for callers that inject only that field.
 */
package com.selviro.brocast.module.lesson.onDemand;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.adapter.RelatedLessonAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;

import javax.inject.Provider;

public final class LessonOnDemandActivity_MembersInjector implements MembersInjector<LessonOnDemandActivity> {
  private final Provider<LessonLivePresenter> livePresenterProvider;

  private final Provider<RelatedLessonAdapter> relatedLessonAdapterProvider;

  private final Provider<ChatMultiListAdapter> chatMultiListAdapterProvider;

  /**
   * The asserts check for null providers only when Java assertions are enabled. Otherwise a null
   * provider is stored, and it fails with a NullPointerException at its first get().
   */
  public LessonOnDemandActivity_MembersInjector(
      Provider<LessonLivePresenter> livePresenterProvider,
      Provider<RelatedLessonAdapter> relatedLessonAdapterProvider,
      Provider<ChatMultiListAdapter> chatMultiListAdapterProvider) {  assert livePresenterProvider != null;
    this.livePresenterProvider = livePresenterProvider;
    assert relatedLessonAdapterProvider != null;
    this.relatedLessonAdapterProvider = relatedLessonAdapterProvider;
    assert chatMultiListAdapterProvider != null;
    this.chatMultiListAdapterProvider = chatMultiListAdapterProvider;
  }

  public static MembersInjector<LessonOnDemandActivity> create(
      Provider<LessonLivePresenter> livePresenterProvider,
      Provider<RelatedLessonAdapter> relatedLessonAdapterProvider,
      Provider<ChatMultiListAdapter> chatMultiListAdapterProvider) {
    return new LessonOnDemandActivity_MembersInjector(
        livePresenterProvider, relatedLessonAdapterProvider, chatMultiListAdapterProvider);
  }

  @Override
  public void injectMembers(LessonOnDemandActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so the base activity's members are filled before the
    // lesson-specific adapters are assigned.
    BaseActivityMembersInjector.injectActivityWithProvider(instance, livePresenterProvider);
    // Adapters are fetched from their providers at each injection, not when this injector is
    // constructed.
    instance.relatedLessonAdapter = relatedLessonAdapterProvider.get();
    instance.chatAdapter = chatMultiListAdapterProvider.get();
  }

  public static void injectRelatedAdapter(LessonOnDemandActivity instance, Provider<RelatedLessonAdapter> relatedAdapterProvider) {
    instance.relatedLessonAdapter = relatedAdapterProvider.get();
  }

  public static void injectChatAdapter(LessonOnDemandActivity instance, Provider<ChatMultiListAdapter> chatAdapterProvider) {
    instance.chatAdapter = chatAdapterProvider.get();
  }
}
