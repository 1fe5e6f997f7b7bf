/*
 * Root Singleton graph built from AppModule. Components that depend on it can use only the
 * Context, RxBus and DaoSession it exposes.
 */
package com.selviro.brocast.component;

import android.content.Context;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.module.AppModule;
import com.selviro.brocast.rxbus.RxBus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ApplicationComponent {

    Context context();

    RxBus rxBus();

    DaoSession daoSession();

}
