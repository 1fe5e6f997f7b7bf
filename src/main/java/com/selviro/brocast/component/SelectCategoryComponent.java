/*
 * Dagger-generated injector that fills SelectCategoryActivity's injected members from
 * SelectCategoryModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.SelectCategoryModule;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SelectCategoryModule.class)
public interface SelectCategoryComponent {
    void inject(SelectCategoryActivity activity);
}
