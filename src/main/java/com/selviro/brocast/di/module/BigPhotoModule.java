/*
 * Builds the per-activity objects for the big-photo screen. A PhotoListPresenter gets the
 * activity, the circles DAO taken from the shared DaoSession, the photo list passed to the
 * constructor, and the bus. A PhotoPagerAdapter is bound to the same activity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.PhotoPagerAdapter;
import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.ItemPresenter;
import com.selviro.brocast.module.circles.bigphoto.BigPhotoActivity;
import com.selviro.brocast.module.circles.bigphoto.PhotoListPresenter;

import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
@ActivityScope
public class BigPhotoModule {
    private final BigPhotoActivity activity;
    private List<CirclesInfo> circlesInfos;

    public BigPhotoModule(BigPhotoActivity activity, List<CirclesInfo> circlesInfos) {
        this.activity = activity;
        this.circlesInfos = circlesInfos;
    }

    @Provides
    @ActivityScope
    public ItemPresenter providePresenter(DaoSession daoSession, RxBus appConfig) {
        return new PhotoListPresenter(activity, daoSession.getCirclesInfoDao(), circlesInfos, appConfig);
    }

    @Provides
    @ActivityScope
    public PhotoPagerAdapter provideAdapter() {
        return new PhotoPagerAdapter(activity);
    }
}
