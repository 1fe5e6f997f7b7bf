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

import d.h_2;

import java.util.List;
import java.util.Map;

import okhttp3.ad;
import okhttp3.y;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface CircleApi {
    @GET("http://backend.example/cricle/Cricle/getCricleList")
    h_2<CommonResult<List<CirclesListInfo>>> fetchCricleList(@QueryMap Map<String, Object> params);

    @Multipart
    @POST("http://backend.example/cricle/Cricle/addCricle")
    h_2<CommonResult<AddCricleInfo>> addCricleMultipart(@PartMap Map<String, ad> map, @Part List<y.b_2> image);

    @GET("http://backend.example/usercenter/Cricle/getCricleList")
    h_2<CommonResult<List<CirclesListInfo>>> fetchUserCricleList(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleDetail")
    h_2<CommonResult<CirclesDetailInfo>> fetchCricleDetail(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleLabel")
    h_2<CommonResult<List<NewsTypeInfo>>> fetchCricleLabels(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleLabel")
    h_2<CommonResult<List<LablesTypeInfo>>> fetchCricleLabelTypes(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/setCricleLabelFollow")
    h_2<CommonResult<NewsTagTypeInfo>> setCricleLabelFollow(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleLabelFollow")
    h_2<CommonResult<List<NewsTypeInfo>>> fetchCricleLabelFollow(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("http://backend.example/cricle/Cricle/addCricle")
    h_2<CommonResult<AddCricleInfo>> addCricleForm(@FieldMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/praiseCricle")
    h_2<CommonResult<PraiseCommonInfo>> praiseCricle(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/praiseCricleComment")
    h_2<CommonResult<PraiseCommonInfo>> praiseCricleComment(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/remarkCricle")
    h_2<CommonResult<RemarkCommonInfo>> remarkCricle(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleCommentList")
    h_2<CommonResult<List<CirclesDetailListInfo>>> fetchCricleCommentList(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/usercenter/Cricle/getCricleCommentList")
    h_2<CommonResult<List<CirclesDetailListInfo>>> fetchUserCricleCommentList(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/commentCricle")
    h_2<CommonResult<CirclesDetailListInfo>> commentCricle(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/usercenter/Cricle/deleteCricle")
    h_2<CommonResult<CommonInfo>> deleteCricle(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/cricle/Cricle/getCricleCommentDetail")
    h_2<CommonResult<CricleCommentDetailInfo>> fetchCricleCommentDetail(@QueryMap Map<String, Object> params);
}
