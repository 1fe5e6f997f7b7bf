/*
 * Adapts AboutModule to Dagger's Factory contract for RequestPresenter, rejecting a null
 * presenter. The constructor and the static create() both produce a factory tied to one module.
 * get() simply forwards to providePresenter().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for RequestPresenter that calls AboutModule.provideAboutPresenter. It keeps no cache, so every
 * get() asks the module again.
 */
public final class ActivityPresenterFactory implements Factory<RequestPresenter> {
    private final AboutModule module;
 
  public ActivityPresenterFactory(AboutModule module) {
    // This check runs only when the JVM has assertions enabled; otherwise a null module surfaces
    // later as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
    public RequestPresenter get() {
        return providePresenter();
    }

    public  RequestPresenter providePresenter() {
        // Preconditions.checkNotNull throws NullPointerException with this message if
        // provideAboutPresenter returns null, and otherwise returns the presenter unchanged.
        return Preconditions.checkNotNull(
                module.provideAboutPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(AboutModule module) {
        return new ActivityPresenterFactory(module);
    }

}
