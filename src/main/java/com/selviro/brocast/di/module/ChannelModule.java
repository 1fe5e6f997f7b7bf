/*
 * Supplies the channel-management screen with two adapters built on the ChannelActivity and a
 * ChannelPresenter that combines the activity, the news-type DAO from the shared DaoSession and
 * the event bus.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageAdapter;
import com.selviro.brocast.adapter.ManageMoreAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.circles.channel.ChannelActivity;
import com.selviro.brocast.module.circles.channel.ChannelPresenterImpl;
import com.selviro.brocast.module.circles.channel.ChannelPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChannelModule {

    private final ChannelActivity activity;
    public ChannelModule(ChannelActivity activity) {
        this.activity = activity;
    }

    /**
     * Without a scope annotation, each request for this adapter builds a new instance; the same
     * holds for the adapter below.
     */
    @Provides
    public ManageAdapter provideManageAdapter(){
        return new ManageAdapter(activity);
    }

    @Provides
    public ManageMoreAdapter provideManageMoreAdapter(){
        return new ManageMoreAdapter(activity);
    }

    @Provides
    @ActivityScope
    public ChannelPresenter providePresenter(DaoSession daoSession, RxBus appConfig){
        // The presenter is a ChannelPresenterImpl working on the news-type DAO.
        return new ChannelPresenterImpl(activity,daoSession.getNewsTypeInfoDao(),appConfig);
    }
}
