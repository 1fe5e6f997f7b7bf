/*
 * Supplies a ViewPointListPresenter by calling provideVideoListPresenter() on the VideoListModule
 * it holds. Each get() repeats the call and turns a null result into a NullPointerException
 * carrying the message below.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.article.ViewPointListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPointArticleFactory implements Factory<ViewPointListPresenter> {
  private final VideoListModule module;

  public ViewPointArticleFactory(VideoListModule module) {
    // Checked only with assertions on.
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPointListPresenter get() {
    return Preconditions.checkNotNull(
        module.provideVideoListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPointListPresenter> create(VideoListModule module) {
    return new ViewPointArticleFactory(module);
  }
}
