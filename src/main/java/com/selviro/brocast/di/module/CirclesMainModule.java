/*
 * Provides the circles main fragment's label presenter and pager adapter. The presenter needs a
 * DaoSession and RxBus from the graph, and the adapter needs only the fragment.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.circles.main.CircleLabelPresenter;
import com.selviro.brocast.module.circles.main.CircleLabelPresenterImpl;
import com.selviro.brocast.module.circles.main.CirclesMainFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class CirclesMainModule {
    private final CirclesMainFragment fragment;

    public CirclesMainModule(CirclesMainFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @FragmentScope
    @Provides
    public CircleLabelPresenter provideCirclesMainPresenter(DaoSession daoSession,
                                                            RxBus eventBus) {
        // Only the news-type DAO is taken from the session, so the presenter is not given the
        // whole DaoSession.
        return new CircleLabelPresenterImpl(fragment,
                daoSession.getNewsTypeInfoDao(),
                eventBus);
    }

    @FragmentScope
    @Provides
    public ViewPagerCirclesAdapter provideCirclesMainAdapter() {
        // The child fragment manager is read when the adapter is provided, not when the module is
        // constructed.
        return new ViewPagerCirclesAdapter(fragment.getChildFragmentManager());
    }
}
