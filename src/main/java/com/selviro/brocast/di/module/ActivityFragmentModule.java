/*
 * Dagger module that, for one ActivityFragment and an int type, provides a Presenter built as
 * ActivityPresenterImpl and a BaseQuickAdapter built as ActivityAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ActivityAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.activity.ActivityFragment;
import com.selviro.brocast.module.mine.activity.ActivityPresenterImpl;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityFragmentModule {

    private final ActivityFragment fragment;
    private int type;

    public ActivityFragmentModule(ActivityFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Provides
    @FragmentScope
    public Presenter provideActivityPresenter() {
        return new ActivityPresenterImpl(fragment, type);
    }

    /**
     * The context is read from the fragment each time this method runs, not when the module is
     * constructed, so it reflects the fragment at injection time.
     */
    @Provides
    @FragmentScope
    public BaseQuickAdapter provideActivityAdapter() {
        return new ActivityAdapter(fragment.getContext());
    }
}
