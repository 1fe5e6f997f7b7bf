/*
 * Hands three objects built elsewhere (the application, the DAO session and the event bus) to the
 * Dagger graph as singletons. Each provider returns the stored instance unchanged, so a null
 * constructor argument only shows up when a factory null-checks it.
 */
package com.selviro.brocast.di.module;

import android.content.Context;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final HxyjwApplication application;
    private final RxBus rxBus;
    private final DaoSession daoSession;



    public AppModule(HxyjwApplication application, DaoSession daoSession,RxBus rxBus) {
        this.application = application;
        this.daoSession = daoSession;
        this.rxBus = rxBus;
    }



    /**
     * The application object is exposed under the plain Context type.
     */
    @Provides @Singleton Context provideContext() {
        return application;
    }



    @Provides
    @Singleton
    RxBus provideRxBus() {
        return rxBus;
    }


    @Provides @Singleton DaoSession provideDaoSession(){
        return daoSession;
    }
}
