package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.BigPhotoModule;
import com.selviro.brocast.module.circles.bigphoto.BigPhotoActivity;

import dagger.Component;

/**
 * Needs an ApplicationComponent; BigPhotoComponentImpl draws DaoSession and RxBus from it.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = BigPhotoModule.class)
public interface BigPhotoSubcomponent {

    void inject(BigPhotoActivity activity);
}
