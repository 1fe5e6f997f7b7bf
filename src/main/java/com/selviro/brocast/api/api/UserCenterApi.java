/*
 * Declares Retrofit endpoints for the user center: a user's articles and lessons, follows and
 * fans, points goods and exchanges, collects, lesson deletion, about info, related articles and
 * messages. The first fifteen methods add a Cache-Control request header and the last eight do
 * not. What that header changes depends on how the OkHttp client and any cache it has handle it.
 * Paths mix absolute URLs with relative ones resolved against the Retrofit base URL.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DeleteLessonInfo;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.api.bean.MessageListInfo;
import com.selviro.brocast.api.bean.MessagePushDetailInfo;
import com.selviro.brocast.api.bean.MessageUnReadCountInfo;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.api.bean.RelatedArticleInfo;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserCenterApi {
    /**
     * Paging goes through index and legnth as int query values, which are always sent. sign, token
     * and uid are left out of the URL when null. For example, index 0 and legnth 10 add
     * index=0&legnth=10.
     */
    @GET("http://backend.example/usercenter/Article/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<ViewPointInfo>>> fetchArticleList(@Query("sign") String sign, @Query("token") String token, @Query("uid") String userId, @Query("index") int index, @Query("legnth") int legnth);

    /**
     * Relative path, so the host comes from the Retrofit base URL, unlike the absolute
     * fetchArticleList above.
     */
    @GET("usercenter/MyFollow/follow")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<CommonInfo>> followUser(@QueryMap Map<String, Object> params);

    /**
     * Same paging parameters as fetchArticleList, returning VideoListInfo items instead.
     */
    @GET("http://backend.example/usercenter/Lesson/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<VideoListInfo>>> fetchLessonList(@Query("sign") String sign, @Query("token") String token, @Query("uid") String userId, @Query("index") int index, @Query("legnth") int legnth);

    @GET("usercenter/MyFollow/cancelFollow")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<CommonInfo>> cancelFollow(@QueryMap Map<String, Object> params);

    /**
     * Replies with one FollowInfo of counts rather than a list.
     */
    @GET("usercenter/MyFollow/fCount")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<FollowInfo>> fetchFollowCount(@QueryMap Map<String, Object> params);

    @GET("usercenter/Goods/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<IntegrationInfo>>> fetchIntegrationList(@QueryMap Map<String, Object> params);

    @GET("usercenter/Goods/getDetail")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<IntegrationDetailInfo>> fetchIntegrationDetail(@QueryMap Map<String, Object> params);

    /**
     * Performs the exchange through GET with the map as query string, and replies with
     * IntegrationExchangeInfo.
     */
    @GET("usercenter/Goods/exchange")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<IntegrationExchangeInfo>> exchangeIntegration(@QueryMap Map<String, Object> params);

    /**
     * Absolute path returning the whole exchange list. fetchExchangeRecord below is relative and
     * returns one record.
     */
    @GET("http://backend.example/usercenter/Goods/getMyExchangeList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<IntegrationRecordInfo>>> fetchExchangeRecords(@QueryMap Map<String, Object> params);

    /**
     * Reads the UserJiaoyibiLog list and maps each entry to IntegrationRuleInfo.
     */
    @GET("usercenter/UserJiaoyibiLog/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<IntegrationRuleInfo>>> fetchIntegrationLog(@QueryMap Map<String, Object> params);

    @GET("usercenter/HospiInfo/getMoneyRules")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<MoneyRulesInfo>> fetchMoneyRules(@QueryMap Map<String, Object> params);

    @GET("usercenter/Goods/getMyExchangeOne")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<IntegrationExchangeOneInfo>> fetchExchangeRecord(@QueryMap Map<String, Object> params);

    /**
     * Idol and fan lists share FollowAndFansInfo and differ only by path.
     */
    @GET("usercenter/MyFollow/getIdolList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<FollowAndFansInfo>>> fetchIdolList(@QueryMap Map<String, Object> params);

    @GET("usercenter/MyFollow/getFanList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<FollowAndFansInfo>>> fetchFanList(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/usercenter/MyMark/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<MineCollectsInfo>>> fetchCollects(@QueryMap Map<String, Object> params);

    /**
     * Deletes a lesson through a path under lesson and carries no Cache-Control header, like every
     * method from here on.
     */
    @GET("http://backend.example/lesson/Lesson/deleteLesson")
    Observable<CommonResult<DeleteLessonInfo>> deleteLesson(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/usercenter/HospiInfo/getAbout")
    Observable<CommonResult<AboutInfo>> fetchAbout(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/usercenter/MyMark/cancelMark")
    Observable<CommonResult<CommonInfo>> cancelCollect(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/article/Article/getRelatedArticleList")
    Observable<CommonResult<List<RelatedArticleInfo>>> fetchRelatedArticles(@QueryMap Map<String, Object> params);

    /**
     * The four message calls share the usercenter Message path and each take a query map.
     */
    @GET("http://backend.example/usercenter/Message/getMessageList")
    Observable<CommonResult<List<MessageListInfo>>> fetchMessageList(@QueryMap Map<String, Object> params);

    /**
     * Replies with a MessageUnReadCountInfo rather than a bare number.
     */
    @GET("http://backend.example/usercenter/Message/getMessageUnReadCount")
    Observable<CommonResult<MessageUnReadCountInfo>> fetchUnreadMessageCount(@QueryMap Map<String, Object> params);

    @GET("http://backend.example/usercenter/Message/removeMessage")
    Observable<CommonResult<CommonInfo>> removeMessage(@QueryMap Map<String, Object> params);

    /**
     * Reading a message replies with its MessagePushDetailInfo, while removeMessage replies with
     * only CommonInfo.
     */
    @GET("http://backend.example/usercenter/Message/readMessage")
    Observable<CommonResult<MessagePushDetailInfo>> readMessage(@QueryMap Map<String, Object> params);

}
