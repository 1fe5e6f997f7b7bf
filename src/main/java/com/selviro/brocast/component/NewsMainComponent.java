/*
 * Injects NewsMainFragment from NewsMainModule. Its builder requires an ApplicationComponent,
 * whose exposed Context, RxBus and DaoSession the module bindings can use.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.NewsMainModule;
import com.selviro.brocast.module.news.main.NewsMainFragment;

import dagger.Component;

@FragmentScope
@Component(modules = NewsMainModule.class, dependencies = ApplicationComponent.class)
public interface NewsMainComponent {
    void inject(NewsMainFragment fragment);
}
