/*
 * Dagger component at activity scope that builds AboutModule's bindings and injects them into
 * AboutActivity.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.AboutModule;
import com.selviro.brocast.module.mine.main.AboutActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AboutModule.class)
public interface AboutComponent {
    void inject(AboutActivity activity);
}
