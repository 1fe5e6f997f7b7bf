/*
 * Dagger-generated injector that populates FetalMovementRuleActivity's injected members from
 * FetalMovementRuleModule, holding ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.FetalMovementRuleModule;
import com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule.FetalMovementRuleActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FetalMovementRuleModule.class)
public interface FetalMovementRuleComponent {
    void inject(FetalMovementRuleActivity activity);
}
