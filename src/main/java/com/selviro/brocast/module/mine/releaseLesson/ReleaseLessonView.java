package com.selviro.brocast.module.mine.releaseLesson;

import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface ReleaseLessonView extends BaseView {

    //封面上传完成
    void showUploadImages(List<UploadImage> imageList);

    //发布成功
    void showReleaseSuccess();
}
