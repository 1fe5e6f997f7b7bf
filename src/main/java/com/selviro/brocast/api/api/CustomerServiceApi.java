/*
 * Declares Retrofit endpoints for a customer-service chat: info, heartbeat, polling for new
 * messages, room status, status submission, sending messages and a user operation. All use
 * absolute URLs. All but operateUser pass the caller's map as query parameters; operateUser posts
 * it as a url-encoded form.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CustomerServiceApi {
    @GET("http://backend.example/csr/CsrNew/getinfo")
    Observable<CommonResult<CommonInfo>> fetchInfo(@QueryMap Map<String, Object> params);

    /**
     * Heartbeat and getnewmsg each send one request per subscription. Any repetition must come
     * from the caller subscribing again.
     */
    @GET("http://backend.example/csr/CsrNew/heartbeat")
    Observable<CommonResult<HeartbeatInfo>> sendHeartbeat(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/csr/CsrNew/getnewmsg")
    Observable<CommonResult<List<NewMsgInfo>>> fetchNewMessages(@QueryMap Map<String, Object> params);

    /**
     * Room status and submitstatus sit under the Csr path, while fetchInfo, sendHeartbeat,
     * fetchNewMessages and sendMessage use CsrNew.
     */
    @GET("http://backend.example/csr/Csr/getroomstatus")
    Observable<CommonResult<RoomStatusInfo>> fetchRoomStatus(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/csr/Csr/submitstatus")
    Observable<CommonResult<CommonInfo>> submitStatus(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/csr/CsrNew/sendmsg")
    Observable<CommonResult<CommonInfo>> sendMessage(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("http://backend.example/csr/Csr/useroperate")
    Observable<CommonResult<CommonInfo>> operateUser(@FieldMap Map<String, Object> params);
}
