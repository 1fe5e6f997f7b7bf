/*
 * Dagger members injector for the activity. The constructor, or create, stores two providers.
 * injectMembers first hands the activity and the presenter provider to
 * BaseActivityMembersInjector, then sets the activity's adapter field from the adapter provider.
 * injectAdapter sets only that one field and can be called on its own.
 */
package com.selviro.brocast.module.home.motherStatu;

import com.selviro.brocast.adapter.ViewPagerMotherStatuAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MontherStatuActivity_MembersInjector
    implements MembersInjector<MontherStatuActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  private final Provider<ViewPagerMotherStatuAdapter> adapterProvider;

  public MontherStatuActivity_MembersInjector(
      Provider<RequestPresenter> presenterProvider, Provider<ViewPagerMotherStatuAdapter> adapterProvider) {
    // These asserts are checked only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MontherStatuActivity> create(
      Provider<RequestPresenter> presenterProvider, Provider<ViewPagerMotherStatuAdapter> adapterProvider) {
    return new MontherStatuActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MontherStatuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter wiring runs first, so an exception thrown there leaves adapter unassigned.
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * No null check here, so a null instance fails on the field write.
   */
  public static void injectAdapter(
      MontherStatuActivity instance, Provider<ViewPagerMotherStatuAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
