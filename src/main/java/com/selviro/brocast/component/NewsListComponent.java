/*
 * Injects NewsListFragment from NewsListModule. Its builder requires an ApplicationComponent,
 * whose exposed Context, RxBus and DaoSession the module bindings can use.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.NewsListModule;
import com.selviro.brocast.module.news.newslist.NewsListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = NewsListModule.class, dependencies = ApplicationComponent.class)
public interface NewsListComponent {
    void inject(NewsListFragment fragment);
}
