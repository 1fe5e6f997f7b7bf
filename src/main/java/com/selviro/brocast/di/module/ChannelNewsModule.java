/*
 * Provides the news/lessons channel screen with four activity-scoped adapters, each built on the
 * ChannelNewsActivity, and one NewsChannelModel chosen by the newsType given to the constructor.
 * The choice is made on each provider call and fixes both the implementation and the DAO it takes
 * from the shared DaoSession.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageLessonsAdapter;
import com.selviro.brocast.adapter.ManageLessonsMoreAdapter;
import com.selviro.brocast.adapter.ManageNewsAdapter;
import com.selviro.brocast.adapter.ManageNewsMoreAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.news.newsChannel.ChannelNewsActivity;
import com.selviro.brocast.module.news.newsChannel.LessonsChannelPresenter;
import com.selviro.brocast.module.news.newsChannel.NewsChannelModel;
import com.selviro.brocast.module.news.newsChannel.NewsChannelModelImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ChannelNewsModule {

    private final ChannelNewsActivity activity;
    /**
     * Not final, but nothing in this class changes it after construction; the same value is also
     * handed to whichever model is built.
     */
    private int newsType;
    public ChannelNewsModule(ChannelNewsActivity activity,int newsType) {
        this.activity = activity;
        this.newsType = newsType;
    }

    @Provides
    @ActivityScope
    public ManageNewsAdapter provideNewsAdapter(){
        return new ManageNewsAdapter(activity);
    }

    @Provides
    @ActivityScope
    public ManageNewsMoreAdapter provideNewsMoreAdapter(){
        return new ManageNewsMoreAdapter(activity);
    }

    @Provides
    @ActivityScope
    public ManageLessonsAdapter provideLessonsAdapter() {
        return new ManageLessonsAdapter(activity);
    }

    @Provides
    @ActivityScope
    public ManageLessonsMoreAdapter provideLessonsMoreAdapter(){
        return new ManageLessonsMoreAdapter(activity);
    }

    @Provides
    @ActivityScope
    public NewsChannelModel provideNewsChannelPresenter(DaoSession daoSession, RxBus appConfig){
        // Type 0 manages news channels; any other type manages lesson channels.
        return newsType == 0 ?
                new NewsChannelModelImpl(activity, daoSession.getNewsTypesInfoDao() ,appConfig,newsType) :
                new LessonsChannelPresenter(activity, daoSession.getLessonsTypesInfoDao() ,appConfig,newsType);
    }
}
