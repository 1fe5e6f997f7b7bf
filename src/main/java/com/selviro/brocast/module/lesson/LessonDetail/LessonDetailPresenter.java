/*
 * Requests the lesson detail screens make of their presenter: detail by id, paged video, password
 * check, related lessons and collecting.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import com.selviro.brocast.module.base.Presenter;

public interface LessonDetailPresenter extends Presenter {

    void loadLessonDetail(String id);

    void loadLessonVideo(String lessonId, int page);

    void checkPassword(String lessonId, String password);

    void loadRelatedLessons();

    void collectLesson();
}
