/*
 * Dagger-generated injector that fills ReleaseArticleActivity's injected members from
 * ReleaseArticleModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ReleaseArticleModule;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ReleaseArticleModule.class)
public interface ReleaseArticleComponent {
    void inject(ReleaseArticleActivity activity);
}
