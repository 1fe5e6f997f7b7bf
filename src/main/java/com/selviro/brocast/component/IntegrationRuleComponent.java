/*
 * Dagger-generated injector that fills IntegrationRuleActivity's injected members from
 * IntegrationRuleModule, keeping FragmentScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.IntegrationRuleModule;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;

import dagger.Component;

@FragmentScope
@Component(modules = IntegrationRuleModule.class)
public interface IntegrationRuleComponent {
    void inject(IntegrationRuleActivity activity);
}
