/*
 * Dagger-generated injector that fills ShareActivity's injected members from ShareModule, keeping
 * ActivityScope bindings per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ShareModule;
import com.selviro.brocast.module.share.ShareActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShareModule.class)
public interface ShareComponent {
    void inject(ShareActivity activity);
}
