package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.CirclesMineCommentModule;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineCommentListFragment;

import dagger.Component;

/**
 * Fragment-scoped Dagger component that injects CiclesMineCommentListFragment, with
 * CirclesMineCommentModule as its only binding source and no component dependencies.
 */
@FragmentScope
@Component(modules = {CirclesMineCommentModule.class})
public interface CiclesMineCommentListSubcomponent {

    void inject(CiclesMineCommentListFragment fragment);

}
