/*
 * Declares two Retrofit endpoints: a GET for the list of user types, and a url-encoded POST that
 * sets the user's date. Each builds its request from a caller map, and Retrofit rejects null
 * entries in that map.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.api.bean.UserTypeListInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserTypeApi {
    @GET("http://backend.example/usertype/Usertype/getUserTypeList")
    Observable<CommonResult<List<UserTypeListInfo>>> fetchUserTypeList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("http://backend.example/user/User/setUserDate")
    Observable<CommonResult<UserDateInfo>> setUserDate(@FieldMap Map<String, Object> params);
}
