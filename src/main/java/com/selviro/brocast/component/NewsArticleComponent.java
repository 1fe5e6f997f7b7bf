/*
 * Dagger-generated injector that fills NewsArticleActivity's injected members from
 * NewsArticleModule, keeping ActivityScope bindings once per component.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.NewsArticleModule;
import com.selviro.brocast.module.news.article.NewsArticleActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NewsArticleModule.class)
public interface NewsArticleComponent {
    void inject(NewsArticleActivity activity);
}
