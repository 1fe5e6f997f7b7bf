/*
 * Declares one Retrofit GET that sets up a pay order from the map's query parameters, on a
 * different host from the other interfaces.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.PayOrderInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PayApi {
    @GET("http://billing.example/api/Order/setPayOrder/")
    Observable<CommonResult<PayOrderInfo>> setPayOrder(@QueryMap Map<String, Object> params);
}
