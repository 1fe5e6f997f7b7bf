/*
 * Callbacks the presenter uses to hand results to the lesson detail screen: reminders, generic
 * data, related lessons and the password-check result, which LessonDetailActivity treats as an
 * unlock when non-null.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface LessonDetailView extends BaseView {

    void showRemind(RemindInfo remindInfo);

    void showData(Object data);

    //相关直播课程
    void showRelatedLessons(List<RelatedLessonInfo> relatedLessonInfos);

    //密码检验是否通过
    void onPasswordVerified(LessonPasswordInfo courseFilePasswordInfo);
}
