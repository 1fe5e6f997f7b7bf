/*
 * Dagger-style component that injects a VideoListFragment with a ViewPointListPresenter and a
 * BaseQuickAdapter, both supplied by factories over VideoListModule. The builder requires both the
 * module and an ApplicationComponent before build. initialize wraps each factory in DoubleCheck
 * and passes the two providers to VideoListFragment_MembersInjector, and inject calls that
 * injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ViewPointArticleFactory;
import com.selviro.brocast.di.module.VideoListAdapterFactory;
import com.selviro.brocast.di.module.VideoListModule;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.video.VideoListFragment;
import com.selviro.brocast.module.mine.video.VideoListFragment_MembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoListComponent implements VideoListSubcomponent {
  /**
   * Created by ViewPointArticleFactory and cached by DoubleCheck, so there is one presenter per
   * component instance.
   */
  private Provider<ViewPointListPresenter> presenterProvider;
  private Provider<BaseQuickAdapter> adapterProvider;
  private MembersInjector<VideoListFragment> videoListFragmentMembersInjector;

  private VideoListComponent(VideoListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static VideoListComponentBuilder builder() {
    return new VideoListComponentBuilder();
  }

  private void initialize(final VideoListComponentBuilder builder) {
    // Both providers must exist before the members injector is created, because create captures
    // them.
    this.presenterProvider =
        DoubleCheck.provider(ViewPointArticleFactory.create(builder.videoListModule));
    this.adapterProvider =
        DoubleCheck.provider(VideoListAdapterFactory.create(builder.videoListModule));
    this.videoListFragmentMembersInjector =
        VideoListFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(VideoListFragment fragment) {
    videoListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class VideoListComponentBuilder {
    private VideoListModule videoListModule;

    /**
     * Required by build alongside the module.
     */
    private ApplicationComponent appComponent;

    private VideoListComponentBuilder() {}

    public VideoListSubcomponent build() {
      // The checks run in this order, so a builder missing both pieces reports the module first.
      if (videoListModule == null) {
        throw new IllegalStateException(VideoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new VideoListComponent(this);
    }

    public VideoListComponentBuilder videoListModule(VideoListModule videoListModule) {
      // Setters reject null with NullPointerException, so a null cannot slip past the checks in
      // build.
      this.videoListModule = Preconditions.checkNotNull(videoListModule);
      return this;
    }

    public VideoListComponentBuilder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
