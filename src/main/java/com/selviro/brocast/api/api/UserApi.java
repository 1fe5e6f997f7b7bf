package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.api.common.CommonResult;

import d.h_2;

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
    h_2<CommonResult<UserExtendFieldsInfo>> fetchUserExtendFields(@Field("sign") String sign, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/User/checkMobileCode")
    h_2<CommonResult<CommonInfo>> checkMobileCode(@Field("sign") String sign, @Field("token") String token, @Field("mobile") String mobile, @Field("mobile_code") String code);

    @FormUrlEncoded
    @POST("http://backend.example/user/User/perfect")
    h_2<CommonResult<PerfectInfo>> perfectUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/User/getUserInfo")
    h_2<CommonResult<LoginInfo>> fetchUserInfo(@Field("sign") String sign, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/User/modifyMobile")
    h_2<CommonResult<CommonInfo>> modifyMobile(@Field("sign") String sign, @Field("token") String token, @Field("mobile") String mobile, @Field("mobile_code") String code);

    @GET("user/User/logout")
    h_2<CommonResult<CommonInfo>> logout(@QueryMap Map<String, Object> params);

    @GET("user/User/getUserData")
    h_2<CommonResult<UserDataInfo>> fetchUserData(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("http://backend.example/article/Article/report")
    h_2<CommonResult<ReportInfo>> reportArticle(@FieldMap Map<String, Object> params);

}
