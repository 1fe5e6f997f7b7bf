/*
 * Dagger-generated injector that fills LoginActivity's injected members from LoginModule, keeping
 * ActivityScope bindings per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LoginModule;
import com.selviro.brocast.module.home.login.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
