/*
 * Dagger module for the home screen. Under ActivityScope, it creates a HomePresenter, typed as
 * RequestPresenter, from a HomeActivity and a token string.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.HomePresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private final HomeActivity activity;
    private final String token;

    public HomeModule(HomeActivity activity, String token) {
        // The token is stored once and handed unchanged to each HomePresenter the module builds;
        // no null or empty check is done here.
        this.token = token;
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public RequestPresenter providePresenter() {
        return new HomePresenter(activity, token);
    }

}
