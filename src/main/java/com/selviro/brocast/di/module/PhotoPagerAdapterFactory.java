/*
 * Supplies the PhotoPagerAdapter from BigPhotoModule.provideAdapter(), which builds one on the
 * BigPhotoActivity. This class stores only the module, so each get() calls it again and
 * null-checks the result.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.PhotoPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPagerAdapterFactory implements Factory<PhotoPagerAdapter> {
  private final BigPhotoModule module;

  public PhotoPagerAdapterFactory(BigPhotoModule module) {
    // Active only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotoPagerAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoPagerAdapter> create(BigPhotoModule module) {
    return new PhotoPagerAdapterFactory(module);
  }
}
