/*
 * View contract implemented by ChatActivity. Beyond BaseView, it adds callbacks for a list of chat
 * message items, a result of any type, a list of uploaded images and a list of related lessons.
 */
package com.selviro.brocast.module.lesson.live;

import com.selviro.brocast.adapter.entity.ChatMessageItem;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface ChatView extends BaseView {

    void showChatItems(List<ChatMessageItem> chatMessageItems);

    /**
     * The parameter is typed Object, so an implementer must check the runtime type before using
     * it.
     */
    void  showResult(Object object);

    void  showUploadImages(List<UploadImage> imageList);




    void showRelatedLessons(List<RelatedLessonInfo> lessonList);
}
