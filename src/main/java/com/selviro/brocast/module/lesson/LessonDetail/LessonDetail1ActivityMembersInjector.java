/*
 * Dagger members injector for LessonDetail1Activity that holds three providers. Each injection
 * first lets the base-activity injector consume the presenter provider, then fills
 * relatedLessonAdapter and pagerAdapter from the other two. The static create and per-field inject
 * methods let callers build the injector, or set one adapter without it.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetail1ActivityMembersInjector
    implements MembersInjector<LessonDetail1Activity> {
  private final Provider<LessonDetailPresenter> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;
  private final Provider<ViewPagerAdapter> pagerAdapterProvider;

  public LessonDetail1ActivityMembersInjector(
    Provider<LessonDetailPresenter> presenterProvider,
    Provider<BaseQuickAdapter> adapterProvider,
    Provider<ViewPagerAdapter> pagerAdapterProvider){
    // Assertions run only when the JVM enables them, so without them a null provider is stored and
    // fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  @Override
  public void injectMembers(LessonDetail1Activity instance) {
    injectFields(instance);
  }

  public static MembersInjector<LessonDetail1Activity> create(
    Provider<LessonDetailPresenter> presenterProvider,
    Provider<BaseQuickAdapter> adapterProvider,
    Provider<ViewPagerAdapter> pagerAdapterProvider) {
    return new LessonDetail1ActivityMembersInjector(presenterProvider,adapterProvider,pagerAdapterProvider);
  }

  /**
   * Null is rejected before any provider is touched, and the presenter goes to the base injector
   * ahead of the adapters. Each provider's get() is called anew on every injection.
   */
  public void injectFields(LessonDetail1Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    instance.relatedLessonAdapter=adapterProvider.get();
    instance.pagerAdapter=pagerAdapterProvider.get();
  }

  /**
   * Sets relatedLessonAdapter alone; a null instance fails with NullPointerException.
   */
  public static void injectAdapter(LessonDetail1Activity instance, Provider<BaseQuickAdapter> provider) {
    instance.relatedLessonAdapter = provider.get();
  }

  /**
   * Sets pagerAdapter alone from the provider, with no null check on instance.
   */
  public static void injectPagerAdapter(LessonDetail1Activity instance, Provider<ViewPagerAdapter> provider) {
    instance.pagerAdapter = provider.get();
  }
}
