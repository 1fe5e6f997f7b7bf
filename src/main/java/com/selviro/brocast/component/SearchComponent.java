/*
 * Injects SearchActivity from SearchModule. The builder must be given an ApplicationComponent,
 * whose Context, RxBus and DaoSession the module can use.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.SearchModule;
import com.selviro.brocast.module.news.search.SearchActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SearchModule.class, dependencies = ApplicationComponent.class)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
