/*
 * Supplies the activity_lesson_password layout id to its BaseSwipeBackActivity base and implements
 * LessonPasswordView, so it can receive a LessonPasswordInfo. The injector, data-loading,
 * view-setup and display overrides take no action here.
 */
package com.selviro.brocast.module.lesson.LessonPassword;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.Presenter;

public class LessonPasswordActivity extends BaseSwipeBackActivity<Presenter> implements LessonPasswordView{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_password;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void showLessonPassword(LessonPasswordInfo info) {

    }

}
