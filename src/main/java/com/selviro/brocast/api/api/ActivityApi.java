package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.ActivityListInfo;
import com.selviro.brocast.api.bean.OneActivityInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 活动模块
 */
public interface ActivityApi {

    /**
     * 获取活动单页
     */
    @GET(ApiUrls.ONE_ACTIVITY_URL)
    Observable<CommonResult<OneActivityInfo>> getOneActivity(@QueryMap Map<String,Object> params);

    /**
     * 获取活动列表
     */
    @GET(ApiUrls.ACTIVITY_LIST_URL)
    Observable<CommonResult<List<ActivityListInfo>>> getActivityList(@QueryMap Map<String,Object> params);

    /**
     * 获取用户活动列表
     */
    @GET(ApiUrls.USER_ACTIVITY_LIST_URL)
    Observable<CommonResult<List<ActivityListInfo>>> getUserActivityList(@QueryMap Map<String,Object> params);
}
