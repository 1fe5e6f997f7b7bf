/*
 * Declares Retrofit endpoints for the user account: extended fields, checking and changing the
 * mobile number, completing the profile, user info and data, logout and article reporting.
 * perfectUser and reportArticle use absolute URLs, and the rest are relative to the configured
 * base URL. The fixed-parameter methods send sign and token as form fields, and Retrofit leaves
 * any null one out of the body.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserApi {

    @FormUrlEncoded
    @POST("user/User/getUserExtendFields")
    Observable<CommonResult<UserExtendFieldsInfo>> fetchUserExtendFields(@Field("sign") String sign, @Field("token") String token);

    /**
     * Sends the same four fields as modifyMobile to a different path. The two calls are not linked
     * by anything in this interface.
     */
    @FormUrlEncoded
    @POST("user/User/checkMobileCode")
    Observable<CommonResult<CommonInfo>> checkMobileCode(@Field("sign") String sign, @Field("token") String token, @Field("mobile") String mobile, @Field("mobile_code") String code);

    @FormUrlEncoded
    @POST("http://backend.example/user/User/perfect")
    Observable<CommonResult<PerfectInfo>> perfectUser(@FieldMap Map<String, Object> params);

    /**
     * Replies with LoginInfo rather than a type of its own, using only sign and token.
     */
    @FormUrlEncoded
    @POST("user/User/getUserInfo")
    Observable<CommonResult<LoginInfo>> fetchUserInfo(@Field("sign") String sign, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/User/modifyMobile")
    Observable<CommonResult<CommonInfo>> modifyMobile(@Field("sign") String sign, @Field("token") String token, @Field("mobile") String mobile, @Field("mobile_code") String code);

    /**
     * logout and fetchUserData use GET with a query map, unlike the fixed-field form posts above.
     */
    @GET("user/User/logout")
    Observable<CommonResult<CommonInfo>> logout(@QueryMap Map<String, Object> params);

    @GET("user/User/getUserData")
    Observable<CommonResult<UserDataInfo>> fetchUserData(@QueryMap Map<String, Object> params);

    /**
     * Article reporting is declared here although its path lies under article. Each map entry
     * becomes one form field.
     */
    @FormUrlEncoded
    @POST("http://backend.example/article/Article/report")
    Observable<CommonResult<ReportInfo>> reportArticle(@FieldMap Map<String, Object> params);

}
