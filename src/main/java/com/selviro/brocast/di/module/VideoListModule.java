/*
 * Dagger module for VideoListFragment that provides a VideoListPresenter from the fragment and a
 * video type string, and a ViewPointMultiListAdapter from the fragment's context.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPointMultiListAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.video.VideoListFragment;
import com.selviro.brocast.module.mine.video.VideoListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoListModule {
    private final VideoListFragment fragment;
    private final String videoType;

    public VideoListModule(VideoListFragment fragment, String videoType) {
        this.fragment = fragment;
        this.videoType = videoType;
    }

    /**
     * The binding type is ViewPointListPresenter, so injection sites must request that type to
     * receive this VideoListPresenter.
     */
    @Provides
    @FragmentScope
    public ViewPointListPresenter provideVideoListPresenter() {
        return new VideoListPresenter(fragment, videoType);
    }

    /**
     * The context is read when this method runs, not when the module is built.
     */
    @Provides
    @FragmentScope
    public BaseQuickAdapter provideVideoListAdapter() {
        return new ViewPointMultiListAdapter(fragment.getContext());
    }
}
