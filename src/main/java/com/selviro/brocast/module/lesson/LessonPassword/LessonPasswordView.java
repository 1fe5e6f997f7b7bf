/*
 * View contract for the lesson password screen. Beyond BaseView, it adds a single callback that
 * hands over a LessonPasswordInfo to show.
 */
package com.selviro.brocast.module.lesson.LessonPassword;

import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.module.base.BaseView;

public interface LessonPasswordView extends BaseView {

    void  showLessonPassword(LessonPasswordInfo info);
}
