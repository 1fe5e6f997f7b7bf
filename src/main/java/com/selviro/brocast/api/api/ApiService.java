package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.AddArticleInfo;
import com.selviro.brocast.api.bean.AddLessonInfo;
import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.ArticleFileTypeInfo;
import com.selviro.brocast.api.bean.ArticleTypeFollowInfo;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DelteArticleInfo;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.api.bean.ShareRecordInfo;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.bean.VersionInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit请求接口
 */
public interface ApiService {

    /**
     * 发送验证码
     */
    @GET(ApiUrls.SMS_SEND_CODE_URL)
    Observable<CommonResult<CommonInfo>> sendSmsCode(@Query("sign") String sign, @Query("mobile") String mobile);

    /**
     * 登录
     */
    @GET(ApiUrls.LOGIN_URL)
    Observable<CommonResult<LoginInfo>> login(@Query("sign") String sign, @Query("mobile") String mobile,
                                        @Query("mobile_code") String mobileCode);

    /**
     * 匿名登录
     */
    @GET(ApiUrls.ANONYMOUS_LOGIN_URL)
    Observable<CommonResult<LoginInfo>> getAnonymousLogin(@Query("sign") String sign);

    /**
     * 获取文章列表
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("article/Article/getArticleList")
    Observable<CommonResult<List<NewsInfo>>> getArticleList(@Query("sign") String sign, @Query("token") String token,
                                                      @Query("category") String category, @Query("keyword") String keyword,
                                                      @Query("index") int index, @Query("legnth") int length);

    /**
     * 获取轮播列表
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET(ApiUrls.SLIDER_LIST_URL)
    Observable<CommonResult<List<SliderInfo>>> getSliderList(@QueryMap Map<String, Object> params);

    /**
     * 获取APP数据
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("index/Index/appData")
    Observable<CommonResult<AppLogoInfo>> getAppData(@Query("sign") String sign);

    /**
     * 获取文章详情
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("article/Article/getArticleDetail")
    Observable<CommonResult<NewsDetailInfo>> getArticleDetail(@Query("sign") String sign, @Query("token") String token, @Query("article_id") String articleId);

    /**
     * 获取课程列表
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("lesson/Lesson/getLessonList")
    Observable<CommonResult<List<LessonInfo>>> getLessonList(@Query("sign") String sign, @Query("token") String token,
                                                       @Query("category") String category, @Query("keyword") String keyword,
                                                       @Query("index") int index, @Query("legnth") int length);

    /**
     * 获取首页图标按钮
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("index/Index/getButtonNavList")
    Observable<CommonResult<List<HomeInfo>>> getButtonNavList(@Query("sign") String sign);

    /**
     * 文章类型
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("index/Index/getArticleTypeList")
    Observable<CommonResult<List<NewsTypesInfo>>> getArticleTypeList(@Query("sign") String sign);

    /**
     * 获取文章附件类型列表
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET(ApiUrls.ARTICLE_FILE_TYPE_URL)
    Observable<CommonResult<ArticleFileTypeInfo>> getArticleFileType(@Query("sign") String sign, @Query("token") String token, @Query("article_id") String articleId);

    /**
     * 文章点赞
     */
    @GET("article/Article/praise")
    Observable<CommonResult<PraiseInfo>> praiseArticle(@Query("sign") String sign, @Query("token") String token,
                                                 @Query("article_id") String articleId);

    /**
     * 评论文章
     */
    @GET("article/Article/remark")
    Observable<CommonResult<RemarkInfo>> remarkArticle(@Query("sign") String sign, @Query("token") String token,
                                                 @Query("article_id") String articleId);

    /**
     * 获取课程类型列表
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("index/Index/getLessonTypeList")
    Observable<CommonResult<List<NewsTypesInfo>>> getLessonTypeList(@Query("sign") String sign);

    /**
     * 发布文章
     */
    @FormUrlEncoded
    @POST(ApiUrls.ADD_ARTICLE_URL)
    Observable<CommonResult<AddArticleInfo>> addArticle(@FieldMap Map<String, Object> params);

    /**
     * 编辑文章
     */
    @FormUrlEncoded
    @POST(ApiUrls.EDIT_ARTICLE_URL)
    Observable<CommonResult<AddArticleInfo>> editArticle(@FieldMap Map<String, Object> params);

    /**
     * 文章类型关注
     */
    @GET(ApiUrls.SET_ARTICLE_TYPE_FOLLOW_URL)
    Observable<CommonResult<ArticleTypeFollowInfo>> setArticleTypeFollow(@QueryMap Map<String, Object> params);

    /**
     * 文章类型关注列表
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET(ApiUrls.ARTICLE_TYPE_FOLLOW_LIST_URL)
    Observable<CommonResult<List<NewsTypesInfo>>> getArticleTypeFollowList(@QueryMap Map<String, Object> params);

    /**
     * 课程类型关注
     */
    @GET(ApiUrls.SET_LESSON_TYPE_FOLLOW_URL)
    Observable<CommonResult<ArticleTypeFollowInfo>> setLessonTypeFollow(@QueryMap Map<String, Object> params);

    /**
     * 课程类型关注列表
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET(ApiUrls.LESSON_TYPE_FOLLOW_LIST_URL)
    Observable<CommonResult<List<LessonsTypesInfo>>> getLessonTypeFollowList(@QueryMap Map<String, Object> params);

    /**
     * 获取课程详情
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("lesson/Lesson/getLessonDetail")
    Observable<CommonResult<LessonDetailInfo>> getLessonDetail(@Query("sign") String sign, @Query("token") String token,
                                                         @Query("lesson_id") String lessonId);

    /**
     * 获取城市列表
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @GET("index/Index/getCityList")
    Observable<CommonResult<CityListInfo>> getCityList(@QueryMap Map<String, Object> params );

    /**
     * 开课提醒
     */
    @GET("lesson/Lesson/remind")
    Observable<CommonResult<RemindInfo>> remindLesson(@Query("sign") String sign, @Query("token") String token,
                                                @Query("lesson_id") String lessonId);

    /**
     * 添加课程
     */
    @FormUrlEncoded
    @POST("lesson/Lesson/addLesson")
    Observable<CommonResult<AddLessonInfo>> addLesson(@FieldMap Map<String, Object> params);

    /**
     * 验证课程密码
     */
    @GET(ApiUrls.CHECK_LESSON_PASSWORD_URL)
    Observable<CommonResult<LessonPasswordInfo>> checkLessonPassword(@QueryMap Map<String, Object> params);

    /**
     * 删除文章
     */
    @GET(ApiUrls.USERCENTER_DELETE_ARTICLE_URL)
    Observable<CommonResult<DelteArticleInfo>> deleteArticle(@QueryMap Map<String, Object> params);

    /**
     * 检查版本信息
     */
    @GET(ApiUrls.CHECK_VERSION_URL)
    Observable<CommonResult<VersionInfo>> checkVersion(@QueryMap Map<String, Object> params );

    /**
     * 记录分享信息
     */
    @GET(ApiUrls.SHARE_RECORD_URL)
    Observable<CommonResult<ShareRecordInfo>> recordShare(@QueryMap Map<String,Object> params);

    /**
     * 设置定位
     */
    @GET(ApiUrls.SET_POSITION_URL)
    Observable<CommonResult<CommonInfo>> setPosition(@QueryMap Map<String,Object> params);

}
