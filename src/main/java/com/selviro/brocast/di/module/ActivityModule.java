/*
 * Dagger module that exposes the Activity passed to its constructor as an ActivityScope binding
 * for injection.
 */
package com.selviro.brocast.di.module;

import android.app.Activity;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        // Returns the same reference it was given, so every injectee sees the caller's Activity.
        return mActivity;
    }
}
