/*
 * Dagger factory yielding ReleaseLessonModule's RequestPresenter through the Factory interface.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseLessonPresenterFactory implements Factory<RequestPresenter> {
    private final ReleaseLessonModule module;

    public ReleaseLessonPresenterFactory(ReleaseLessonModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * get() holds no state: it calls the module each time, which constructs a new presenter, and a
     * null result becomes a NullPointerException with the message shown.
     */
    @Override
    public RequestPresenter get() {
        return Preconditions.checkNotNull(module.provideReleaseLessonPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(ReleaseLessonModule module) {
        return new ReleaseLessonPresenterFactory(module);
    }
}
