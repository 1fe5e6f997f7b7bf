package com.selviro.brocast.module.news.main;

import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

/**
 * 最新新闻
 */
public interface NewsMainView extends BaseView {

    /** 登录成功*/
    void onLoginSuccess(LoginInfo loginInfo);

    /**
     * 主页新闻
     *
     * @param typesInfos
     */
    void showNewsTypes(List<NewsTypesInfo> typesInfos);

    /**
     * 课程
     *
     * @param lessonsTypesInfos
     */
    void showLessonsTypes(List<LessonsTypesInfo> lessonsTypesInfos);

}
