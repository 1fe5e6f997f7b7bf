package com.selviro.brocast.di.module;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.mine.main.MineMainPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MineMainModule {

    private final MineMainFragment fragment;

    public MineMainModule(MineMainFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public RequestPresenter provideMineMainPresenter() {
        // A fragment-scoped RequestPresenter. It shares that type with activity-level modules, so it
        // must live in a separate component.
        return new MineMainPresenter(fragment);
    }

}
