/*
 * Injects MineIntroductionActivity from MineIntroductionModule. The builder must be handed an
 * ApplicationComponent, whose Context, RxBus and DaoSession the module bindings may use.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.MineIntroductionModule;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MineIntroductionModule.class, dependencies = ApplicationComponent.class)
public interface MineIntroductionComponent {
    void inject(MineIntroductionActivity activity);
}
