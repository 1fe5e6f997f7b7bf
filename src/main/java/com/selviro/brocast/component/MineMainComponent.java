/*
 * Injects MineMainFragment from MineMainModule. Its builder requires an ApplicationComponent,
 * whose exposed Context, RxBus and DaoSession the module bindings may use.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.MineMainModule;
import com.selviro.brocast.module.mine.main.MineMainFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MineMainModule.class, dependencies = ApplicationComponent.class)
public interface MineMainComponent {
    void inject(MineMainFragment fragment);
}
