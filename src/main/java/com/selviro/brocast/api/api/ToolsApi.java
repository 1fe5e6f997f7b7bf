/*
 * Declares Retrofit GET endpoints for tools: the tool list, one tool's detail, and listing and
 * adding records. Each method takes its query parameters from a map, and Retrofit rejects null
 * keys or values in it. Each Observable sends its request only when subscribed.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.AddRecordInfo;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.api.bean.ToolsDetailShareInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ToolsApi {
    @GET("http://backend.example/wap/Tools/getToolsList")
    Observable<CommonResult<List<ToolsDetailInfo>>> fetchToolsList(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/wap/Tools/detail")
    Observable<CommonResult<ToolsDetailShareInfo>> fetchToolsDetail(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/wap/ToolsRecord/getRecordList")
    Observable<CommonResult<List<RecordListInfo>>> fetchRecordList(@QueryMap Map<String, Object> params);

    /**
     * Adds a record through a GET, so every field of the new record travels in the query string.
     */
    @GET("http://backend.example/wap/ToolsRecord/addRecord")
    Observable<CommonResult<AddRecordInfo>> addToolsRecord(@QueryMap Map<String, Object> params);
}
