/*
 * Declares the Retrofit endpoints for circle posts: listing, detail, labels and label follows,
 * creating, praising, remarking, commenting and deleting. Each method returns a cold RxJava 1
 * Observable, so the request goes out only when someone subscribes, and each new subscription
 * sends it again. Every path here is an absolute URL, so the Retrofit base URL plays no part for
 * this interface. Nearly all calls pass the caller's map as query parameters. The two create
 * variants are the exception: they send a multipart or a url-encoded body.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.AddCricleInfo;
import com.selviro.brocast.api.bean.CirclesDetailInfo;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.api.bean.CirclesListInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.CricleCommentDetailInfo;
import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.api.bean.NewsTagTypeInfo;
import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.api.bean.PraiseCommonInfo;
import com.selviro.brocast.api.bean.RemarkCommonInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface CircleApi {
    /**
     * Each map entry becomes one query parameter, with its value converted to a string. Retrofit
     * rejects a null key or null value with an IllegalArgumentException when it builds the
     * request.
     */
    @GET("http://backend.example/cricle/Cricle/getCricleList")
    Observable<CommonResult<List<CirclesListInfo>>> fetchCricleList(@QueryMap Map<String, Object> params);

    /**
     * Each entry of map becomes a form part named by its key. Each prebuilt part in image is
     * appended as it is, so those parts must carry their own names. This posts to the same
     * endpoint as addCricleForm.
     */
    @Multipart
    @POST("http://backend.example/cricle/Cricle/addCricle")
    Observable<CommonResult<AddCricleInfo>> addCricleMultipart(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> image);

    /**
     * Returns the same list type as fetchCricleList, but from the usercenter path instead of the
     * cricle path.
     */
    @GET("http://backend.example/usercenter/Cricle/getCricleList")
    Observable<CommonResult<List<CirclesListInfo>>> fetchUserCricleList(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleDetail")
    Observable<CommonResult<CirclesDetailInfo>> fetchCricleDetail(@QueryMap Map<String, Object> params);

    /**
     * Uses the same endpoint as fetchCricleLabelTypes. The two differ only in the type that the
     * configured converter maps the reply onto, NewsTypeInfo here and LablesTypeInfo there.
     */
    @GET("http://backend.example/cricle/Cricle/getCricleLabel")
    Observable<CommonResult<List<NewsTypeInfo>>> fetchCricleLabels(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleLabel")
    Observable<CommonResult<List<LablesTypeInfo>>> fetchCricleLabelTypes(@QueryMap Map<String, Object> params);

    /**
     * Sets a label follow over GET and replies with a single NewsTagTypeInfo rather than a list.
     */
    @GET("http://backend.example/cricle/Cricle/setCricleLabelFollow")
    Observable<CommonResult<NewsTagTypeInfo>> setCricleLabelFollow(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleLabelFollow")
    Observable<CommonResult<List<NewsTypeInfo>>> fetchCricleLabelFollow(@QueryMap Map<String, Object> params);

    /**
     * Url-encoded counterpart of addCricleMultipart on the same endpoint, with no file parts. Each
     * map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("http://backend.example/cricle/Cricle/addCricle")
    Observable<CommonResult<AddCricleInfo>> addCricleForm(@FieldMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/praiseCricle")
    Observable<CommonResult<PraiseCommonInfo>> praiseCricle(@QueryMap Map<String, Object> params);

    /**
     * Shares PraiseCommonInfo with praiseCricle. Which item is praised depends only on the
     * endpoint and the parameters passed.
     */
    @GET("http://backend.example/cricle/Cricle/praiseCricleComment")
    Observable<CommonResult<PraiseCommonInfo>> praiseCricleComment(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/remarkCricle")
    Observable<CommonResult<RemarkCommonInfo>> remarkCricle(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleCommentList")
    Observable<CommonResult<List<CirclesDetailListInfo>>> fetchCricleCommentList(@QueryMap Map<String, Object> params);

    /**
     * Same element type as fetchCricleCommentList, read from the usercenter path instead.
     */
    @GET("http://backend.example/usercenter/Cricle/getCricleCommentList")
    Observable<CommonResult<List<CirclesDetailListInfo>>> fetchUserCricleCommentList(@QueryMap Map<String, Object> params);

    /**
     * Replies with one CirclesDetailListInfo, the same element type that both comment lists
     * return.
     */
    @GET("http://backend.example/cricle/Cricle/commentCricle")
    Observable<CommonResult<CirclesDetailListInfo>> commentCricle(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/usercenter/Cricle/deleteCricle")
    Observable<CommonResult<CommonInfo>> deleteCricle(@QueryMap Map<String, Object> params);

    /**
     * Fetches a single comment's detail as CricleCommentDetailInfo, not the list element type.
     */
    @GET("http://backend.example/cricle/Cricle/getCricleCommentDetail")
    Observable<CommonResult<CricleCommentDetailInfo>> fetchCricleCommentDetail(@QueryMap Map<String, Object> params);
}
