/*
 * Presenter that holds a LessonDetailView and a lesson id, both fixed at construction. Its
 * loadData and getMoreData overrides take no action.
 */
package com.selviro.brocast.module.lesson.LessonPassword;

import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailView;

public class LessonPasswordCallback implements Presenter {

    private final LessonDetailView view;
    private final String lessonId;

    public LessonPasswordCallback(LessonDetailView view, String lessonId) {
        this.view = view;
        this.lessonId = lessonId;
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

}
