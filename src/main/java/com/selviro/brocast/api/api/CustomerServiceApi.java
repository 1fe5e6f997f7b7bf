package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.common.CommonResult;

import d.h_2;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CustomerServiceApi {
    @GET("http://backend.example/csr/CsrNew/getinfo")
    h_2<CommonResult<CommonInfo>> fetchInfo(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/csr/CsrNew/heartbeat")
    h_2<CommonResult<HeartbeatInfo>> sendHeartbeat(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/csr/CsrNew/getnewmsg")
    h_2<CommonResult<List<NewMsgInfo>>> fetchNewMessages(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/csr/Csr/getroomstatus")
    h_2<CommonResult<RoomStatusInfo>> fetchRoomStatus(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/csr/Csr/submitstatus")
    h_2<CommonResult<CommonInfo>> submitStatus(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/csr/CsrNew/sendmsg")
    h_2<CommonResult<CommonInfo>> sendMessage(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("http://backend.example/csr/Csr/useroperate")
    h_2<CommonResult<CommonInfo>> operateUser(@FieldMap Map<String, Object> params);
}
