/*
 * Declares two Retrofit endpoints for user feedback. sendFeedback posts the map as a url-encoded
 * form, and getlist reads entries with the map as query parameters. Both reply with
 * FeedBackFaqInfo, as a single item or as a list.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FeedbackApi {
    @FormUrlEncoded
    @POST("http://backend.example/feed/Feed/sendFeed")
    Observable<CommonResult<FeedBackFaqInfo>> sendFeedback(@FieldMap Map<String, Object> params);

    @GET("http://backend.example/feed/Feed/getlist")
    Observable<CommonResult<List<FeedBackFaqInfo>>> fetchFeedbackList(@QueryMap Map<String, Object> params);
}
