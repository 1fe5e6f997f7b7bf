/*
 * Declares Retrofit endpoints for a live lesson: detail, adding and deleting slides, praise,
 * remark, start and finish, plus related lessons. fetchLessonDetail is the only relative path, so
 * it resolves against the base URL given when Retrofit is built; the rest are absolute. Only
 * addLessonPpt sends a url-encoded body, while the rest pass the map as query parameters.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.DeletePpt;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.PraiseLessonInfo;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RemarkCommonInfo;
import com.selviro.brocast.api.bean.StartLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LessonLiveApi {

    /**
     * Relative path, so Retrofit appends it to the configured base URL. It therefore reaches
     * whichever host that base names, which may differ from the absolute endpoints below.
     */
    @GET("lesson/Lessonlive/getLessonDetail")
    Observable<CommonResult<LessonLivewInfo>> fetchLessonDetail(@QueryMap Map<String, Object> map);

    /**
     * Replies with a list of UploadImage for a single call, whereas UploadApi.uploadImage replies
     * with one. Each map entry becomes a form field.
     */
    @FormUrlEncoded
    @POST("http://backend.example/lesson/Lessonlive/addLessonPpt")
    Observable<CommonResult<List<UploadImage>>> addLessonPpt(@FieldMap Map<String, Object> map);

    @GET("http://backend.example/lesson/Lessonlive/deleteLessonPpt")
    Observable<CommonResult<DeletePpt>> deleteLessonPpt(@QueryMap Map<String, Object> map);

    @GET("http://backend.example/lesson/Lessonlive/praiseLesson")
    Observable<CommonResult<PraiseLessonInfo>> praiseLesson(@QueryMap Map<String, Object> map);

    /**
     * Calls the mrakLesson path and replies with the RemarkCommonInfo type that
     * CircleApi.remarkCricle also uses.
     */
    @GET("http://backend.example/lesson/Lessonlive/mrakLesson")
    Observable<CommonResult<RemarkCommonInfo>> remarkLesson(@QueryMap Map<String, Object> map);

    /**
     * Start and finish each return their own result type. Nothing in this interface enforces an
     * order between the two calls.
     */
    @GET("http://backend.example/lesson/Lessonlive/start")
    Observable<CommonResult<StartLessonInfo>> startLesson(@QueryMap Map<String, Object> map);

    @GET("http://backend.example/lesson/Lessonlive/finish")
    Observable<CommonResult<FinishLesson>> finishLesson(@QueryMap Map<String, Object> map);

    /**
     * Served from the Lesson path rather than Lessonlive, and uses the same query-map convention.
     */
    @GET("http://backend.example/lesson/Lesson/getRelatedLessonList")
    Observable<CommonResult<List<RelatedLessonInfo>>> fetchRelatedLessonList(@QueryMap Map<String, Object> params);
}
