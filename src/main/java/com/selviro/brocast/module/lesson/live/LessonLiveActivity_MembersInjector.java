/*
 * Dagger MembersInjector for LessonLiveActivity, holding a presenter provider and an adapter
 * provider. injectActivity first passes the activity and the presenter provider to
 * BaseActivityMembersInjector.injectActivityWithProvider, then fills the activity's pptAdapter
 * field from the adapter provider. injectAdapter performs only the adapter step, as a static call
 * that takes the provider as an argument.
 */
package com.selviro.brocast.module.lesson.live;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class LessonLiveActivity_MembersInjector implements MembersInjector<LessonLiveActivity> {

    private final Provider<LessonLivePresenter> presenterProvider;
    private final Provider<BaseQuickAdapter> adapterProvider;

    @Override
    public void injectMembers(LessonLiveActivity instance) {
        injectActivity(instance);
    }

    public LessonLiveActivity_MembersInjector(Provider<LessonLivePresenter> presenterProvider,
                                              Provider<BaseQuickAdapter> adapterProvider) {
        // Each assert runs only with JVM assertions enabled. Otherwise a null provider is stored
        // without any check.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<LessonLiveActivity> create(Provider<LessonLivePresenter> presenterProvider,
                                                             Provider<BaseQuickAdapter> adapterProvider) {
        return new LessonLiveActivity_MembersInjector(presenterProvider, adapterProvider);
    }

    public void injectActivity(LessonLiveActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
            // get() is called once per injection, so whether activities share one adapter depends
            // on how the provider is scoped.
            instance.pptAdapter = adapterProvider.get();
        }
    }

    /**
     * Unlike injectActivity, this method does no null check on instance. A null instance fails
     * with NullPointerException on the field write.
     */
    public static void injectAdapter(LessonLiveActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
        instance.pptAdapter = adapterProvider.get();
    }
}
