/*
 * Dagger module for SelectCategoryActivity that binds Presenter to a SelectCategoryPresenter built
 * from the activity and an int category type.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity;
import com.selviro.brocast.module.mine.category.SelectCategoryPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCategoryModule {
    private final SelectCategoryActivity activity;
    private final int categoryType;

    public SelectCategoryModule(SelectCategoryActivity activity, int categoryType) {
        this.activity = activity;
        this.categoryType = categoryType;
    }

    /**
     * Both values are fixed when the module is built, so every presenter this method creates
     * shares the same activity and categoryType.
     */
    @Provides
    @ActivityScope
    public Presenter provideSelectCategoryPresenter() {
        return new SelectCategoryPresenter(activity, categoryType);
    }
}
