/*
 * Injects a VideoListFragment's presenter and adapter from two providers. injectMembers rejects a
 * null fragment with NullPointerException, passes the presenter provider to
 * BaseFragmentMembersInjector, then sets mAdapter from a get() call. injectAdapter sets only the
 * adapter.
 */
package com.selviro.brocast.module.mine.video;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<ViewPointListPresenter> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;

  public VideoListFragment_MembersInjector(Provider<ViewPointListPresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // These null checks run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<VideoListFragment> create(
      Provider<ViewPointListPresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return
        new VideoListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    instance.mAdapter = adapterProvider.get();
  }

  public static void injectAdapter(
      VideoListFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.mAdapter = adapterProvider.get();
  }
}
