/*
 * Injects a BigPhotoActivity: the presenter goes in through BaseActivityMembersInjector and the
 * PhotoPagerAdapter straight into its field, each pulled from its own Provider.
 */
package com.selviro.brocast.module.circles.bigphoto;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.PhotoPagerAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.ItemPresenter;

import javax.inject.Provider;

public final class BigPhotoActivity_Factory
  implements MembersInjector<BigPhotoActivity>
{
  private final Provider<ItemPresenter> presenterProvider;
  private final Provider<PhotoPagerAdapter> adapterProvider;

  public BigPhotoActivity_Factory(Provider<ItemPresenter> presenterProvider, Provider<PhotoPagerAdapter> adapterProvider)
  {
    // These null checks only run when Java assertions are enabled.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
    assert (adapterProvider != null);
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BigPhotoActivity> create(Provider<ItemPresenter> presenterProvider, Provider<PhotoPagerAdapter> adapterProvider)
  {
    return new BigPhotoActivity_Factory(presenterProvider, adapterProvider);
  }

  public void injectMembers(BigPhotoActivity instance)
  {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    BaseActivityMembersInjector.injectActivityWithProvider(instance, this.presenterProvider);

    // get() is called on every injection, so whether instances are shared depends on the provider.
    instance.adapter = this.adapterProvider.get();
  }

  public static void injectAdapter(BigPhotoActivity instance, Provider<PhotoPagerAdapter> adapterProvider)
  {
    // Sets only the adapter field and leaves the presenter untouched.
    instance.adapter = adapterProvider.get();
  }
}
