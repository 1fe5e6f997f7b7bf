/*
 * Fills a ChannelNewsActivity's injected members: first the base activity members from a
 * NewsChannelModel provider, then four list adapters, each taken from its own provider. Instances
 * are built through create, and injectMembers or injectActivity performs the injection. The static
 * inject helpers each set one adapter from a given provider without needing an injector instance.
 */
package com.selviro.brocast.module.news.newsChannel;

import com.selviro.brocast.adapter.ManageLessonsAdapter;
import com.selviro.brocast.adapter.ManageLessonsMoreAdapter;
import com.selviro.brocast.adapter.ManageNewsAdapter;
import com.selviro.brocast.adapter.ManageNewsMoreAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelNewsActivityInjector implements MembersInjector<ChannelNewsActivity> {
    /**
     * Entry point for the injection framework; all the work happens in injectActivity.
     */
    @Override
    public void injectMembers(ChannelNewsActivity instance) {
        injectActivity(instance);
    }

    /**
     * Each provider is asked for a value once per injection, so whether activities share an
     * adapter depends on the provider.
     */
    private final Provider<NewsChannelModel> modelProvider;
    private final Provider<ManageNewsAdapter> manageNewsAdapterProvider;
    private final Provider<ManageNewsMoreAdapter> manageNewsMoreAdapterProvider;
    private final Provider<ManageLessonsAdapter> manageLessonsAdapterProvider;
    private final Provider<ManageLessonsMoreAdapter> manageLessonsMoreAdapterProvider;

    public ChannelNewsActivityInjector(
            Provider<NewsChannelModel> modelProvider,
            Provider<ManageNewsAdapter> manageNewsAdapterProvider,
            Provider<ManageNewsMoreAdapter> manageNewsMoreAdapterProvider,
            Provider<ManageLessonsAdapter> manageLessonsAdapterProvider,
            Provider<ManageLessonsMoreAdapter> manageLessonsMoreAdapterProvider) {

        // These null checks only run when the JVM has assertions enabled; otherwise a null
        // provider surfaces later, on first injection.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert manageNewsAdapterProvider != null;
        this.manageNewsAdapterProvider = manageNewsAdapterProvider;
        assert manageNewsMoreAdapterProvider != null;
        this.manageNewsMoreAdapterProvider = manageNewsMoreAdapterProvider;
        assert manageLessonsAdapterProvider != null;
        this.manageLessonsAdapterProvider = manageLessonsAdapterProvider;
        assert manageLessonsMoreAdapterProvider != null;
        this.manageLessonsMoreAdapterProvider = manageLessonsMoreAdapterProvider;
    }

    /**
     * Static factory returning the injector typed as the framework's MembersInjector interface.
     */
    public static  MembersInjector<ChannelNewsActivity> create(
            Provider<NewsChannelModel> modelProvider,
            Provider<ManageNewsAdapter> manageNewsAdapterProvider,
            Provider<ManageNewsMoreAdapter> manageNewsMoreAdapterProvider,
            Provider<ManageLessonsAdapter> manageLessonsAdapterProvider,
            Provider<ManageLessonsMoreAdapter> manageLessonsMoreAdapterProvider) {
        return new ChannelNewsActivityInjector(
                modelProvider,
                manageNewsAdapterProvider,
                manageNewsMoreAdapterProvider,
                manageLessonsAdapterProvider, 
                manageLessonsMoreAdapterProvider);
    }

    public void injectActivity(ChannelNewsActivity instance) {
        // Rejects a null activity up front with an explicit message instead of failing on the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected first, through the shared helper, before the adapter fields of
        // this subclass.
        BaseActivityMembersInjector.injectActivityWithProvider(instance, modelProvider);
        instance.newsAdapter = manageNewsAdapterProvider.get();
        instance.newsMoreAdapter = manageNewsMoreAdapterProvider.get();
        instance.lessonsAdapter = manageLessonsAdapterProvider.get();
        instance.lessonsMoreAdapter = manageLessonsMoreAdapterProvider.get();
    }

    /**
     * Sets only the news adapter; the other three helpers below follow the same pattern for their
     * own field.
     */
    public static void injectManageNewsAdapter(ChannelNewsActivity instance,
                                          Provider<ManageNewsAdapter> manageNewsAdapterProvider) {
        instance.newsAdapter = manageNewsAdapterProvider.get();
    }

    public static void injectManageNewsMoreAdapter(ChannelNewsActivity instance,
                                          Provider<ManageNewsMoreAdapter> manageNewsMoreAdapterProvider) {
        instance.newsMoreAdapter = manageNewsMoreAdapterProvider.get();
    }

    public static void injectManageLessonsAdapter(ChannelNewsActivity instance,
                                          Provider<ManageLessonsAdapter> manageLessonsAdapterProvider) {
        instance.lessonsAdapter = manageLessonsAdapterProvider.get();
    }

    public static void injectManageLessonsMoreAdapter(ChannelNewsActivity instance,
                                          Provider<ManageLessonsMoreAdapter> manageLessonsMoreAdapterProvider) {
        instance.lessonsMoreAdapter = manageLessonsMoreAdapterProvider.get();
    }
}
