package com.selviro.brocast.api.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.api.bean.ActivityListInfo;
import com.selviro.brocast.api.bean.AddArticleInfo;
import com.selviro.brocast.api.bean.AddCricleInfo;
import com.selviro.brocast.api.bean.AddLessonInfo;
import com.selviro.brocast.api.bean.AddRecordInfo;
import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.ArticleFileTypeInfo;
import com.selviro.brocast.api.bean.ArticleTypeFollowInfo;
import com.selviro.brocast.api.bean.CirclesDetailInfo;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.api.bean.CirclesListInfo;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.CricleCommentDetailInfo;
import com.selviro.brocast.api.bean.DeleteLessonInfo;
import com.selviro.brocast.api.bean.DeletePpt;
import com.selviro.brocast.api.bean.DelteArticleInfo;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.MessageListInfo;
import com.selviro.brocast.api.bean.MessagePushDetailInfo;
import com.selviro.brocast.api.bean.MessageUnReadCountInfo;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.api.bean.NewsTagTypeInfo;
import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.bean.OneActivityInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.PraiseCommonInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.PraiseLessonInfo;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.selviro.brocast.api.bean.RelatedArticleInfo;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RemarkCommonInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.bean.ShareRecordInfo;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.bean.StartLessonInfo;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.api.bean.ToolsDetailShareInfo;
import com.selviro.brocast.api.bean.UploadFile;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.api.bean.UserTypeListInfo;
import com.selviro.brocast.api.bean.VersionInfo;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.api.common.CommonResult;
import com.selviro.brocast.api.common.ExceptionEngine;
import com.selviro.brocast.api.common.ResponseConvertFactory;
import com.selviro.brocast.api.common.ServerException;
import com.selviro.brocast.utils.NetworkUtils;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.StorageUtils;
import com.selviro.brocast.utils.ToastUtils2;

import d.d.p;
import d.h_2;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ac;
import okhttp3.ad;
import okhttp3.ae;
import okhttp3.v;
import okhttp3.w;
import okhttp3.x;
import okhttp3.y;
import okhttp3.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitService {


    static final String CACHE_CONTROL_NETWORK = "Cache-Control: public, max-age=3600";//1个小时
    /**
     * header 头信息
     */
    static final String AVOID_HTTP403_FORBIDDEN = "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11";
    /**
     * 请求头的缓存机制控制参数，只有在无网络情况下才使用缓存，缓存数据在1天后失效
     * 1. only-if-cached，表示不向服务器发送请求，只读取缓存数据。
     * 2. max-stale=86400秒，缓存数据在1天后失效。
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=86400";

    static final long CACHE_STALE_SEC = 60 * 60 * 24;

    /**
     * 服务端 URL
     */
    private static final String MAIN_HOST = "http://server.example/";


    /**
     * 每次每次增加多少条
     */
    private static final int INCREASE_PAGE = 10;

    private static ApiService sUserService;
    private static UserApi mIUserApi;
    private static PayApi mIPayOrder;
    private static UploadApi mIUploadApi;
    private static UserCenterApi mIUsercenterApi;
    private static LessonLiveApi mILessonLiveApi;
    private static CustomerServiceApi mICsrApi;
    private static FeedbackApi mIFeedBackApi;

    private static CircleApi mICricleApi;
    private static ActivityApi mIActivityApi;
    private static UserTypeApi mIUsertypeApi;
    private static ToolsApi mIToolsRecord;

    private static String mToken="";
    private static Context mContext;

    public static final Map<String,Object> signMap = new HashMap<>();

    public static final String DEVICETYPE = "Android";
    public static final int Updata = 1;
    public static final int FRAGMENT_TYPE_NEWS = 0;
    public static final int FRAGMENT_TYPE_LESSON = 1;

    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                ToastUtils2.show((String) msg.obj);
            }else if (msg.what == Updata){
                ToastUtils2.show((String) msg.obj);
            }


        }

    };

    private RetrofitService() {
        throw new AssertionError();
    }

    public static void init(Context context){

        mContext = context;

        okhttp3.c_2 cache = new okhttp3.c_2(new File(StorageUtils.BASE_DIR, "HttpCache"), 1024 * 1024 * 100);

        z okHttpClient = new z
                .a_2()
                .a(cache)
                .c(true)//能否连接失败
                .a(sRewriteCacheControlInterceptor)
                .b(sRewriteCacheControlInterceptor)
                .a(15, TimeUnit.SECONDS)
                .c();


        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ResponseConvertFactory.create(new Gson()))//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//rxjava
                .client(okHttpClient)
                .baseUrl(MAIN_HOST)//主机地址
                .build();

        sUserService = retrofit.create(ApiService.class);
        mIUserApi = retrofit.create(UserApi.class);
        mIUploadApi = retrofit.create(UploadApi.class);
        mIUsercenterApi = retrofit.create(UserCenterApi.class);
        mILessonLiveApi = retrofit.create(LessonLiveApi.class);
        mICsrApi = retrofit.create(CustomerServiceApi.class);
        mIFeedBackApi = retrofit.create(FeedbackApi.class);
        mICricleApi = retrofit.create(CircleApi.class);
        mIActivityApi = retrofit.create(ActivityApi.class);
        mIUsertypeApi = retrofit.create(UserTypeApi.class);
        mIPayOrder = retrofit.create(PayApi.class);
        mIToolsRecord = retrofit.create(ToolsApi.class);
    }

    /**
     * 保存一个暂时使用的Token
     */
    private static String getToken(){

        mToken = PrefUtils.getString("token");

        if (!TextUtils.isEmpty(mToken)){
            return mToken;
        }
        return mToken;
    }

    /**
     *  添加设备参数
     */
    private static ac addParam(ac original){

        String device_token = PrefUtils.getString("device_token");

        v.a_2 builder = original.a()
                .v()
                .d("device_token",device_token)
                .d("device_type",DEVICETYPE);

        return original.f()
                .a(original.b(),original.d())
                .a(builder.c())
                .d();

    }

    private static ad convertToRequestBody(String param) {
        return ad.create(x.a("text/plain"), param);
    }

    /**
     * 修改缓存的控制
     */
    private static final w sRewriteCacheControlInterceptor = new w() {
        @Override
        public ae intercept(w.a_2 chain) throws IOException {

            ac request = chain.request();

            request = addParam(request);

            if (mContext == null){
                mContext = HxyjwApplication.getAppContext();
            }
            if (!NetworkUtils.isNetworkConnected(mContext)) {
                // 无网络时强制使用缓存
               request = request.f().a(okhttp3.d_2.b).d();
            }
            ae originalResponse = chain.proceed(request);

            ae response;
            if (NetworkUtils.isNetworkConnected(mContext)) {
                request.g().toString();
                response = originalResponse.i()
                        .a("Cache-Control", "public, max-age=" + 0)
                        .b("Pragma")
                        .a();

            } else {
                response = originalResponse.i()
                        .a("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .b("Pragma")
                        .a();
            }

            return response;
        }
    };
    private static final w sLoggingInterceptor = new w() {
        @Override
        public ae intercept(w.a_2 chain) throws IOException {
            ac request = chain.request();

            c.c_2 buffer = new c.c_2();
            if (request.d()!= null) {
                request.d().writeTo(buffer);
            }

            ae response = chain.proceed(request);

            return response;

        }
    };


    @NonNull
    public static String _parseParams(ad body, c.c_2 requestbuffer) throws UnsupportedEncodingException {
        if (body.contentType()!=null&&!body.contentType().toString().contains("multipart")) {

            String charset = "UTF-8";
            return URLDecoder.decode(requestbuffer.s(), charset);
        }
        return "null";
    }

    /**
     * 获取验证码服务
     *
     * @param mobile 用户输入的手机号
     * @return
     */
    public static h_2<CommonInfo> getVerificationCode(String mobile) {

        signMap.clear();

        signMap.put("mobile",mobile);

        String s = SignUtils.getSign("http://server.example/sms/Sms/sendCode", signMap);

        return sUserService.a(s, mobile)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 登录
     *
     * @param mobile 用户输入的手机号
     * @param mobilecode 用户输入的验证码
     * @return
     */
    public static h_2<LoginInfo> getLogin(String mobile, String mobilecode) {

        signMap.clear();

        signMap.put("mobile",mobile);
        signMap.put("mobile_code",mobilecode);

        String s = SignUtils.getSign("http://server.example/login/Login/login", signMap);

        return sUserService.a(s, mobile, mobilecode)
                .r(new ResultUnwrapper<LoginInfo>())
                .s(new ErrorHandler<LoginInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 匿名登陆
     *
     * @return
     */
    public static h_2<LoginInfo> getAnonymousLogin() {

        signMap.clear();

        String s = SignUtils.getSign("http://server.example/login/Login/anonymous", signMap);

        return sUserService.a(s)
                .r(new ResultUnwrapper<LoginInfo>())
                .s(new ErrorHandler<LoginInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取用户类型列表
     */

    public static h_2<List<UserTypeListInfo>> getUserTypeList() {

        Map<String,Object> map = new HashMap<>();

        map.put("sign",SignUtils.getSign("http://server.example/usertype/Usertype/getUserTypeList",map));

        return mIUsertypeApi.a(map)
                .r(new ResultUnwrapper<List<UserTypeListInfo>>())
                .s(new ErrorHandler<List<UserTypeListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 用户注册和完善信息接口
     */
    public static h_2<UserDateInfo> setUserDate(Map<String,Object> map) {
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/user/User/setUserDate",map));

        return mIUsertypeApi.b(map)
                .r(new ResultUnwrapper<UserDateInfo>())
                .s(new ErrorHandler<UserDateInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }


    /**
     * 获取用户信息接口
     */
    public static h_2<LoginInfo> getUserInfo() {
        signMap.clear();

        signMap.put("token",getToken());

        String s = SignUtils.getSign("http://server.example/user/User/getUserInfo", signMap);

        return mIUserApi.b(s, getToken())
                .r(new ResultUnwrapper<LoginInfo>())
                .s(new ErrorHandler<LoginInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }



    /**
     * 根据用户id获取详细资料
     */
    public static h_2<UserDataInfo> getUserData(String user_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",user_id);
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/user/User/getUserData",map));

        return mIUserApi.c(map)
                .r(new ResultUnwrapper<UserDataInfo>())
                .s(new ErrorHandler<UserDataInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }




    /**
     * 登出
     */

    public static h_2<CommonInfo> getLogout(Map<String,Object> map) {
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/user/User/logout",map));

        return mIUserApi.b(map)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 关注或取消关注
     */

    public static h_2<CommonInfo> getFollowStatus(String id, int i) {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("idol_uid",id);


        //0 关注 1 取消关注
        String url = i == 0 ? "http://server.example/usercenter/MyFollow/follow" : "http://server.example/usercenter/MyFollow/cancelFollow";

        map.put("sign",SignUtils.getSign(url,map));

        h_2<CommonInfo> commonInfoObservable;
        if (i == 0){
            commonInfoObservable = mIUsercenterApi.a(map)
                    .r(new ResultUnwrapper<CommonInfo>())
                    .s(new ErrorHandler<CommonInfo>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .a(d.a.b.a_2.a());
        }else{
            commonInfoObservable = mIUsercenterApi.b(map)
                    .r(new ResultUnwrapper<CommonInfo>())
                    .s(new ErrorHandler<CommonInfo>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .a(d.a.b.a_2.a());
        }
        return commonInfoObservable;
    }

    /**
     * 意见反馈
     */

    public static h_2<CommonInfo> getUseroperate(String title, String comment) {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("title",title);
        map.put("content",comment);
        map.put("sign",SignUtils.getSign("http://server.example/csr/Csr/useroperate",map));

        return mICsrApi.g(map)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取粉丝列表/收听列表
     */
    public static h_2<List<FollowAndFansInfo>> getFollowAndFansList(int i, int index, String keyword) {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("index",index);
        map.put("keyword",keyword);
        map.put("length",INCREASE_PAGE);

        String url = i == 0 ? "http://server.example/usercenter/MyFollow/getFanList" :"http://server.example/usercenter/MyFollow/getIdolList";

        map.put("sign",SignUtils.getSign(url,map));

        h_2<List<FollowAndFansInfo>> followAndFansInfoObservable;

        if (i == 0){
            followAndFansInfoObservable = mIUsercenterApi.l(map)
                    .r(new ResultUnwrapper<List<FollowAndFansInfo>>())
                    .s(new ErrorHandler<List<FollowAndFansInfo>>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .a(d.a.b.a_2.a());
        }else{

            followAndFansInfoObservable = mIUsercenterApi.k(map)
                    .r(new ResultUnwrapper<List<FollowAndFansInfo>>())
                    .s(new ErrorHandler<List<FollowAndFansInfo>>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .a(d.a.b.a_2.a());
        }
        return followAndFansInfoObservable;
    }

    /**
     * 获取消息列表
     */

    public static h_2<MessageListInfo> getMessageList(int index, String data_type) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("index",index);
        map.put("length",INCREASE_PAGE);

        if (!TextUtils.isEmpty(data_type)){
            map.put("data_type",data_type);
        }

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Message/getMessageList",map));

        return mIUsercenterApi.r(map)
                .r(new ResultUnwrapper<List<MessageListInfo>>())
                .s(new ErrorHandler<List<MessageListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapMessage());
    }

    /**
     * 获取消息未读总数
     */

    public static h_2<MessageUnReadCountInfo> getMessageUnReadCount(String type) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        if (!TextUtils.isEmpty(type)){
            map.put("type",type);
        }

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Message/getMessageUnReadCount",map));

        return mIUsercenterApi.s(map)
                .r(new ResultUnwrapper<MessageUnReadCountInfo>())
                .s(new ErrorHandler<MessageUnReadCountInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     *  消息分享
     */

    public static h_2<ShareRecordInfo> getShareRecord(String targetId,String type) {
        Map<String,Object> map;

        map = new HashMap<>();
        map.put("token",getToken());
        map.put("type",type);
        map.put("id",targetId);

        map.put("sign",SignUtils.getSign("http://server.example/share/Share/record",map));

        return sUserService.m(map)
                .r(new ResultUnwrapper<ShareRecordInfo>())
                .s(new ErrorHandler<ShareRecordInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取消息详情
     */

    public static h_2<MessagePushDetailInfo> getReadMessage(String message_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        if (!TextUtils.isEmpty(message_id)){
            map.put("message_id",message_id);
        }

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Message/readMessage",map));

        return mIUsercenterApi.u(map)
                .r(new ResultUnwrapper<MessagePushDetailInfo>())
                .s(new ErrorHandler<MessagePushDetailInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取粉丝、收听和收藏数量
     */

    public static h_2<FollowInfo> getFCount() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/MyFollow/fCount",map));

        return mIUsercenterApi.c(map)
                .r(new ResultUnwrapper<FollowInfo>())
                .s(new ErrorHandler<FollowInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 我的收藏
     */
    public static h_2<MineCollectsInfo>  getCollectsList(int index,String data_type){
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());

        map.put("index",index);
        map.put("length",INCREASE_PAGE);
        if (!TextUtils.isEmpty(data_type)){
            map.put("data_type",data_type);
        }

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/MyMark/getList",map));

        return mIUsercenterApi.m(map)
                .r(new ResultUnwrapper<List<MineCollectsInfo>>())
                .s(new ErrorHandler<List<MineCollectsInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapCollects());
    }
    /**
     * 获取商品列表列表
     */
    public static h_2<List<IntegrationInfo>> getGoodsList(int index) {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("index",index);
        map.put("length",INCREASE_PAGE);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/getList",map));

        return mIUsercenterApi.d(map)
                .r(new ResultUnwrapper<List<IntegrationInfo>>())
                .s(new ErrorHandler<List<IntegrationInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }
    /**
     * 获取货币规则
     */
    public static h_2<MoneyRulesInfo> getMoneyRules() {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/HospiInfo/getMoneyRules",map));

        return mIUsercenterApi.i(map)
                .r(new ResultUnwrapper<MoneyRulesInfo>())
                .s(new ErrorHandler<MoneyRulesInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 我的兑换列表
     */

    public static h_2<List<IntegrationRecordInfo>> getMyExchangeList(int index) {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("index",index);
        map.put("length",INCREASE_PAGE);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/getMyExchangeList",map));

        return mIUsercenterApi.g(map)
                .r(new ResultUnwrapper<List<IntegrationRecordInfo>>())
                .s(new ErrorHandler<List<IntegrationRecordInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 交易币记录列表
     */

    public static h_2<List<IntegrationRuleInfo>> getRuleList(int index) {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("index",index);
        map.put("length",INCREASE_PAGE);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/UserJiaoyibiLog/getList",map));

        return mIUsercenterApi.h(map)
                .r(new ResultUnwrapper<List<IntegrationRuleInfo>>())
                .s(new ErrorHandler<List<IntegrationRuleInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 商品详情
     */
    public static h_2<IntegrationDetailInfo> getGoodsDetail(String gid) {
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("gid",gid);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/getDetail",map));

        return mIUsercenterApi.e(map)
                .r(new ResultUnwrapper<IntegrationDetailInfo>())
                .s(new ErrorHandler<IntegrationDetailInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());

    }

    /**
     * 兑换接口
     */
    public static h_2<IntegrationExchangeInfo> getExchange(Map<String,Object> map) {

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/exchange",map));

        return mIUsercenterApi.f(map)
                .r(new ResultUnwrapper<IntegrationExchangeInfo>())
                .s(new ErrorHandler<IntegrationExchangeInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }
    /**
     * 兑换申请详情
     */
    public static h_2<IntegrationExchangeOneInfo> getMyExchangOne(String log_id) {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("log_id",log_id);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/getMyExchangeOne",map));

        return mIUsercenterApi.j(map)
                .r(new ResultUnwrapper<IntegrationExchangeOneInfo>())
                .s(new ErrorHandler<IntegrationExchangeOneInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }
    /*
    * 上传用户头像
    * */
    public static h_2<UploadImage> getUploadImage(String user_id, String imageData) {
        signMap.clear();
        signMap.put("token",getToken());
        signMap.put("imagedata",imageData);
        signMap.put("user_id",user_id);

        String s = SignUtils.getSign("http://server.example/upload/Upload/uploadImage", signMap);
        return mIUploadApi.a(s, getToken(), imageData, user_id)
                .r(new ResultUnwrapper<UploadImage>())
                .s(new ErrorHandler<UploadImage>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }


    /**
     *   上传头像
     */
    public static h_2<UploadImage> postUploadHeadImage(Map<String,Object> map) {
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/upload/Upload/uploadImage",map));

        return mIUploadApi.c(map)
                .r(new ResultUnwrapper<UploadImage>())
                .s(new ErrorHandler<UploadImage>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     *   上传图片
     */

    public static h_2<List<UploadImage>> postUploadImage(Map<String,Object> map) {

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/upload/Upload/upload_image",map));

        return mIUploadApi.a(map)
                .r(new ResultUnwrapper<List<UploadImage>>())
                .s(new ErrorHandler<List<UploadImage>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     *   上传文件
     */

    public static h_2<UploadFile> postUploadFile(Map<String,Object> map) {

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/upload/Upload/upload_file",map));

        return mIUploadApi.b(map)
                .r(new ResultUnwrapper<UploadFile>())
                .s(new ErrorHandler<UploadFile>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }


    /**
     * 直播添加PPT
     */

    public static h_2<List<UploadImage>> AddPptImage(Map<String, Object> map) {
        signMap.clear();
        signMap.putAll(map);

        signMap.put("token",getToken());

        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/addLessonPpt", signMap);

        signMap.put("sign",s);

        return mILessonLiveApi.b(signMap)
                .r(new ResultUnwrapper<List<UploadImage>>())
                .s(new ErrorHandler<List<UploadImage>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }


    /**
     * 直播删除PPT
     */

    public static h_2<DeletePpt> deletePptImage(Map<String, Object> map) {

        signMap.clear();

        signMap.put("token",getToken());
        signMap.putAll(map);

        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/deleteLessonPpt", signMap);

        signMap.put("sign",s);

        return mILessonLiveApi.c(signMap)
                .r(new ResultUnwrapper<DeletePpt>())
                .s(new ErrorHandler<DeletePpt>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());

    }

    /**
     * 点赞课程
     */

    public static h_2<PraiseLessonInfo> getPraiseLesson(Map<String, Object> map) {
        signMap.clear();

        signMap.put("token",getToken());
        signMap.putAll(map);

        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/praiseLesson", signMap);
        signMap.put("sign",s);

        return mILessonLiveApi.d(signMap)
                .r(new ResultUnwrapper<PraiseLessonInfo>())
                .s(new ErrorHandler<PraiseLessonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 评论和分享课程
     */

    public static h_2<RemarkCommonInfo> getMarkLesson(Map<String, Object> map) {
        signMap.clear();

        signMap.put("token",getToken());
        signMap.putAll(map);

        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/mrakLesson", signMap);
        signMap.put("sign",s);

        return mILessonLiveApi.e(signMap)
                .r(new ResultUnwrapper<RemarkCommonInfo>())
                .s(new ErrorHandler<RemarkCommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 用户发布课程
     */
    public static h_2<AddLessonInfo> getAddLesson(Map<String, Object> map) {
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lesson/addLesson", map));

        return sUserService.h(map)
                .r(new ResultUnwrapper<AddLessonInfo>())
                .s(new ErrorHandler<AddLessonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 发布观点新闻
     * i  0  发布 1  编辑
     */

    public static h_2<AddArticleInfo> getAddArticle(int i, Map<String, Object> map) {

        map.put("token",getToken());

        String url =i == 0 ? "http://server.example/article/Article/addArticle":"http://server.example/article/Article/editArticle";

        h_2<AddArticleInfo> addArticleObservable;

        map.put("sign",SignUtils.getSign(url, map));
        if (i == 0){
            addArticleObservable =sUserService.i(map)
                    .r(new ResultUnwrapper<AddArticleInfo>())
                    .s(new ErrorHandler<AddArticleInfo>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .d(d.a.b.a_2.a())
                    .a(d.a.b.a_2.a());
        }else{
            addArticleObservable =sUserService.j(map)
                    .r(new ResultUnwrapper<AddArticleInfo>())
                    .s(new ErrorHandler<AddArticleInfo>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .d(d.a.b.a_2.a())
                    .a(d.a.b.a_2.a());
        }

        return addArticleObservable;
    }

    /**
     * 完善用户资料
     */
    public static h_2<UserExtendFieldsInfo> getUserExtendFieldsInfo() {
        signMap.clear();
        signMap.put("token",getToken());
        String s = SignUtils.getSign("http://server.example/user/User/getUserExtendFields", signMap);

        return mIUserApi.a(s, getToken())
                .r(new ResultUnwrapper<UserExtendFieldsInfo>())
                .s(new ErrorHandler<UserExtendFieldsInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 验证旧手机的验证码
     */
    public static h_2<CommonInfo> getCheckMobileCode(String mobile,String mobile_code) {
        signMap.clear();
        signMap.put("token",getToken());
        signMap.put("mobile",mobile);
        signMap.put("mobile_code",mobile_code);
        String s = SignUtils.getSign("http://server.example/user/User/checkMobileCode", signMap);

        return mIUserApi.a(s, getToken(), mobile, mobile_code)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 修改绑定手机
     */
    public static h_2<CommonInfo> getModifyMobile(String mobile,String mobile_code) {
        signMap.clear();
        signMap.put("token",getToken());
        signMap.put("mobile",mobile);
        signMap.put("mobile_code",mobile_code);
        String s = SignUtils.getSign("http://server.example/user/User/modifyMobile", signMap);

        return mIUserApi.b(s, getToken(), mobile, mobile_code)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 完善用户信息
     */
    public static h_2<PerfectInfo> getPerfect(Map<String,Object> map) {
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/user/User/perfect",map));

        return mIUserApi.a(map)
                .r(new ResultUnwrapper<PerfectInfo>())
                .s(new ErrorHandler<PerfectInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 关注吧发表举报
     */

    public static h_2<ReportInfo> getReport(Map<String, Object> map) {
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/article/Article/report",map));

        return mIUserApi.d(map)
                .r(new ResultUnwrapper<ReportInfo>())
                .s(new ErrorHandler<ReportInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取应用启动
     */

    public static h_2<AppLogoInfo> getAppLogo() {
        signMap.clear();

        String s = SignUtils.getSign("http://server.example/index/Index/appData", signMap);

        return sUserService.b(s)
                .r(new ResultUnwrapper<AppLogoInfo>())
                .s(new ErrorHandler<AppLogoInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取导航列表
     */
    public static h_2<List<HomeInfo>> getNavList(String cat_id) {
        signMap.clear();

        String s = SignUtils.getSign("http://server.example/index/Index/getButtonNavList", signMap);

        return sUserService.c(s)
                .r(new ResultUnwrapper<List<HomeInfo>>())
                .s(new ErrorHandler<List<HomeInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取城市列表
     */
    public static h_2<CityListInfo> getCityList() {
        Map<String,Object> map;
        map = new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/index/Index/getCityList",map));

        return sUserService.f(map)
                .r(new ResultUnwrapper<CityListInfo>())
                .s(new ErrorHandler<CityListInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取资讯关注列表
     * type  0 新闻  1 课程
     */
    public static h_2<List<NewsTypesInfo>> getArticleType(int type) {
        signMap.clear();

        h_2<List<NewsTypesInfo>> newsTypesObservable;
        if (type == 0){
            String s = SignUtils.getSign("http://server.example/index/Index/getArticleTypeList", signMap);
            newsTypesObservable = sUserService.d(s)
                    .r(new ResultUnwrapper<List<NewsTypesInfo>>())
                    .s(new ErrorHandler<List<NewsTypesInfo>>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .d(d.a.b.a_2.a())
                    .a(d.a.b.a_2.a());
        }else{
            String s = SignUtils.getSign("http://server.example/index/Index/getLessonTypeList", signMap);
            newsTypesObservable = sUserService.e(s)
                    .r(new ResultUnwrapper<List<NewsTypesInfo>>())
                    .s(new ErrorHandler<List<NewsTypesInfo>>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .d(d.a.b.a_2.a())
                    .a(d.a.b.a_2.a());
        }
        return newsTypesObservable;
    }

    /**
     * 获取文章类型列表
     */
    public static h_2<List<NewsTypesInfo>> getArticleTypeFollowList() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/article/Article/getArticleTypeFollowList",map));

        return sUserService.b(map)
                .r(new ResultUnwrapper<List<NewsTypesInfo>>())
                .s(new ErrorHandler<List<NewsTypesInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取课程类型列表
     */
    public static h_2<List<LessonsTypesInfo>> getLessonTypeFollowList() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lesson/getLessonTypeFollowList",map));

        return sUserService.d(map)
                .r(new ResultUnwrapper<List<LessonsTypesInfo>>())
                .s(new ErrorHandler<List<LessonsTypesInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 关注或者取消资讯关注
     * type  0 新闻  1 课程
     */
    public static h_2<ArticleTypeFollowInfo> setArticleTypeFollow(int type,String category_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("category_id",category_id);

        String url = type == 0 ? "http://server.example/article/Article/setArticleTypeFollow" : "http://server.example/lesson/Lesson/setLessonTypeFollow";

        map.put("sign",SignUtils.getSign(url,map));

        h_2<ArticleTypeFollowInfo> articleTypeFollowInfoObservable;
        if (type == 0){
            articleTypeFollowInfoObservable = sUserService.c(map)
                    .r(new ResultUnwrapper<ArticleTypeFollowInfo>())
                    .s(new ErrorHandler<ArticleTypeFollowInfo>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .a(d.a.b.a_2.a());
        }else{
            articleTypeFollowInfoObservable = sUserService.e(map)
                    .r(new ResultUnwrapper<ArticleTypeFollowInfo>())
                    .s(new ErrorHandler<ArticleTypeFollowInfo>())
                    .d(d.i.c_2.e())
                    .g(d.i.c_2.e())
                    .a(d.a.b.a_2.a());
        }
        return articleTypeFollowInfoObservable;
    }



    /**
     *  获取观点列表
     */

    public static h_2<ViewPointInfo>  getViewPointList(String uid, int index) {

        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("uid",!TextUtils.isEmpty(uid)?uid:"");
        signMap.put("index",index+"");
        signMap.put("legnth","10");

        String s = SignUtils.getSign("http://server.example/usercenter/Article/getList", signMap);

        return mIUsercenterApi.a(s, getToken(),
                !TextUtils.isEmpty(uid)?uid:"",
                index, 10)
                .r(new ResultUnwrapper<List<ViewPointInfo>>())
                .s(new ErrorHandler<List<ViewPointInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapViewPoint());

    }

    /**
     * 用户微课
     */
    public static h_2<VideoListInfo>  getVideoList(String uid, int index) {

        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("uid",!TextUtils.isEmpty(uid)?uid:"");
        signMap.put("index",index+"");
        signMap.put("legnth","10");

        String s = SignUtils.getSign("http://server.example/usercenter/Lesson/getList", signMap);

        return mIUsercenterApi.b(s, getToken(),
                !TextUtils.isEmpty(uid)?uid:"",
                index, 10)
                .r(new ResultUnwrapper<List<VideoListInfo>>())
                .s(new ErrorHandler<List<VideoListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapVideoList());
    }

    /**
     * 获取轮播列表
     */

    public static h_2<List<SliderInfo>> getSliderList(String cid) {
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(cid)){
            map.put("cid",cid);
        }

        map.put("sign",SignUtils.getSign("http://server.example/index/Index/sliderList",map));

        return sUserService.a(map)
                .r(new ResultUnwrapper<List<SliderInfo>>())
                .s(new ErrorHandler<List<SliderInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }


    /**
     * 获取文章列表
     * @param category
     * @param keyword
     * @param index
     * @return
     */
    public static h_2<NewsInfo> getNewsList(String category, String keyword, int index) {

        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("category",!TextUtils.isEmpty(category)?category:"");
        signMap.put("keyword",!TextUtils.isEmpty(keyword)?keyword:"");
        signMap.put("index",index+"");
        signMap.put("legnth","10");

        String s = SignUtils.getSign("http://server.example/article/Article/getArticleList", signMap);

        return sUserService.a(s, getToken(),
                !TextUtils.isEmpty(category)?category:"",
                !TextUtils.isEmpty(keyword)?keyword:"",
                index, 10)
                .r(new ResultUnwrapper<List<NewsInfo>>())
                .s(new ErrorHandler<List<NewsInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapNews());
    }


    /**
     * 获取课程列表
     * @param category
     * @param keyword
     * @param index
     * @return
     */
    public static h_2<LessonInfo> getLessonList(String category, String keyword, int index) {

        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("category",!TextUtils.isEmpty(category)?category:"");
        signMap.put("keyword",!TextUtils.isEmpty(keyword)?keyword:"");
        signMap.put("index",index+"");
        signMap.put("legnth","10");

        String s = SignUtils.getSign("http://server.example/lesson/Lesson/getLessonList", signMap);

        return sUserService.b(s, getToken(),
                !TextUtils.isEmpty(category)?category:"",
                !TextUtils.isEmpty(keyword)?keyword:"",
                index, 10)
                .r(new ResultUnwrapper<List<LessonInfo>>())
                .s(new ErrorHandler<List<LessonInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapLesson());
    }

    /**
     * 获取课程详情
     * @param lesson_id
     * @return
     */
    public static h_2<LessonDetailInfo> getLessonDetail(String lesson_id) {
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("lesson_id",lesson_id);

        String s = SignUtils.getSign("http://server.example/lesson/Lesson/getLessonDetail", signMap);
        return sUserService.f(s, getToken(), lesson_id)
                .r(new ResultUnwrapper<LessonDetailInfo>())
                .s(new ErrorHandler<LessonDetailInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 课程提醒
     * @param lesson_id
     * @return
     */
    public static h_2<RemindInfo> getLessonRemind(String lesson_id) {
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("lesson_id",lesson_id);

        String s = SignUtils.getSign("http://server.example/lesson/Lesson/remind", signMap);
        return sUserService.g(s, getToken(), lesson_id)
                .r(new ResultUnwrapper<RemindInfo>())
                .s(new ErrorHandler<RemindInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 检查课程密码
     * @return
     */
    public static h_2<LessonPasswordInfo> getLessonCheckPassword(Map<String,Object> map) {

        map.put("token", PrefUtils.getString("token"));

        map.put("sign", SignUtils.getSign("http://server.example/lesson/Lesson/checkLessonPassword", map));

        return sUserService.g(map)
                .r(new ResultUnwrapper<LessonPasswordInfo>())
                .s(new ErrorHandler<LessonPasswordInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }
    /**
     * 获取文章内容
     * @param
     * @return
     */
    public static h_2<NewsDetailInfo> getNewsDetail(String article_id) {
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("article_id",article_id);

        String s = SignUtils.getSign("http://server.example/article/Article/getArticleDetail", signMap);
        return sUserService.b(s,getToken(),article_id)
                .r(new ResultUnwrapper<NewsDetailInfo>())
                .s(new ErrorHandler<NewsDetailInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }


    /**
     * 获取文章附件类型
     * @param
     * @return
     */
    public static h_2<ArticleFileTypeInfo> getArticleFileType(String article_id) {
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("article_id",article_id);

        String s = SignUtils.getSign("http://server.example/article/Article/getArticleFileType", signMap);
        return sUserService.c(s,getToken(),article_id)
                .r(new ResultUnwrapper<ArticleFileTypeInfo>())
                .s(new ErrorHandler<ArticleFileTypeInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 文章点赞
     */

    public static h_2<PraiseInfo> getNewsDetailPraise(String article_id) {
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("article_id",article_id);

        String s = SignUtils.getSign("http://server.example/article/Article/praise", signMap);
        return sUserService.d(s,getToken(),article_id)
                .r(new ResultUnwrapper<PraiseInfo>())
                .s(new ErrorHandler<PraiseInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }


    /**
     * 文章评论列表
     * @param
     * @return
     */
    public static h_2<RemarkInfo> getNewsDetailRemark(String article_id) {
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("article_id",article_id);

        String s = SignUtils.getSign("http://server.example/article/Article/remark", signMap);
        return sUserService.e(s,getToken(),article_id)
                .r(new ResultUnwrapper<RemarkInfo>())
                .s(new ErrorHandler<RemarkInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取相关文章列表
     */
    public static h_2<RelatedArticleInfo> getRelatedArticleList(String article_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        if (!TextUtils.isEmpty(article_id)){
            map.put("article_id",article_id);
        }
        map.put("sign",SignUtils.getSign("http://server.example/article/Article/getRelatedArticleList",map));

        return mIUsercenterApi.q(map)
                .r(new ResultUnwrapper<List<RelatedArticleInfo>>())
                .s(new ErrorHandler<List<RelatedArticleInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a())
                .n(_flatMapNewArticles());
    }
    /**
     * 获取相关课程列表
     */
    public static h_2<List<RelatedLessonInfo>> getRelatedLessonList(String lesson_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        if (!TextUtils.isEmpty(lesson_id)){
            map.put("lesson_id",lesson_id);
        }
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lesson/getRelatedLessonList",map));

        return mILessonLiveApi.h(map)
                .r(new ResultUnwrapper<List<RelatedLessonInfo>>())
                .s(new ErrorHandler<List<RelatedLessonInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 直播微课详情
     */

    public static h_2<LessonLivewInfo> getLessonLiveDetail(String lesson_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/getLessonDetail", map);
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        map.put("sign",s);
        return mILessonLiveApi.a(map)
                .r(new ResultUnwrapper<LessonLivewInfo>())
                .s(new ErrorHandler<LessonLivewInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }


    /**
     * 删除文章
     */
    public static h_2<DelteArticleInfo> delArticle(String article_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("article_id",article_id);
        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Article/delArticle",map));

        return sUserService.k(map)
                .r(new ResultUnwrapper<DelteArticleInfo>())
                .s(new ErrorHandler<DelteArticleInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 删除用户课程
     */

    public static h_2<DeleteLessonInfo> deleteLesson(String lesson_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lesson/deleteLesson",map));

        return mIUsercenterApi.n(map)
                .r(new ResultUnwrapper<DeleteLessonInfo>())
                .s(new ErrorHandler<DeleteLessonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }
    /**
     * 关于我们
     */

    public static h_2<AboutInfo> getAbout() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/HospiInfo/getAbout",map));

        return mIUsercenterApi.o(map)
                .r(new ResultUnwrapper<AboutInfo>())
                .s(new ErrorHandler<AboutInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 开启直播
     */
    public static h_2<StartLessonInfo> getStartLesson(String lesson_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lessonlive/start",map));

        return mILessonLiveApi.f(map)
                .r(new ResultUnwrapper<StartLessonInfo>())
                .s(new ErrorHandler<StartLessonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 结束直播
     */
    public static h_2<FinishLesson> getFinishLesson(String lesson_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lessonlive/finish",map));

        return mILessonLiveApi.g(map)
                .r(new ResultUnwrapper<FinishLesson>())
                .s(new ErrorHandler<FinishLesson>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }
    /**
     *心跳
     */
    public static h_2<HeartbeatInfo> getHeartbeat(Map<String,Object> map) {

        map.put("token", PrefUtils.getString("token"));

        map.put("sign", SignUtils.getSign("http://server.example/csr/CsrNew/heartbeat", map));

        return mICsrApi.b(map)
                .r(new ResultUnwrapper<HeartbeatInfo>())
                .s(new ErrorHandler<HeartbeatInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     *新消息
     */
    public static h_2<NewMsgInfo> getNewMsg(Map<String,Object> map) {

        map.put("token", PrefUtils.getString("token"));

        map.put("sign", SignUtils.getSign("http://server.example/csr/CsrNew/getnewmsg", map));

        return mICsrApi.c(map)
                .r(new ResultUnwrapper<List<NewMsgInfo>>())
                .s(new ErrorHandler<List<NewMsgInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a())
                .n(_flatMapNewMsgInfo());
    }

    /**
     *房间状态信息
     */
    public static h_2<RoomStatusInfo> getRoomStatus(Map<String,Object> map) {

        map.put("token", PrefUtils.getString("token"));

        map.put("sign", SignUtils.getSign("http://server.example/csr/Csr/getroomstatus", map));

        return mICsrApi.d(map)
                .r(new ResultUnwrapper<RoomStatusInfo>())
                .s(new ErrorHandler<RoomStatusInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     *检查更新
     */
    public static h_2<VersionInfo> getCheckVersion(String update_version) {
        Map<String,Object> map;
        map = new HashMap<>();
        map.put("token",getToken());
        map.put("version", update_version);

        map.put("sign", SignUtils.getSign("http://server.example/index/Index/checkVersion", map));

        return sUserService.l(map)
                .r(new ResultUnwrapper<VersionInfo>())
                .s(new ErrorHandler<VersionInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }


    /**
     * 发送问题
     * @param map
     * @return
     */
    public static h_2<CommonInfo> sendmsg(Map<String, Object> map) {

        map.put("token", PrefUtils.getString("token"));
        map.put("sign",SignUtils.getSign("http://server.example/csr/CsrNew/sendmsg",map));

        return mICsrApi.f(map)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 发送反馈
     */

    public static h_2<FeedBackFaqInfo> sendFeed(Map<String,Object> map) {

        map.put("token", getToken());

        map.put("sign",SignUtils.getSign("http://server.example/feed/Feed/sendFeed",map));

        return mIFeedBackApi.a(map)
                .r(new ResultUnwrapper<FeedBackFaqInfo>())
                .s(new ErrorHandler<FeedBackFaqInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取心跳信息
     * @param map
     * @return
     */
    public static h_2<CommonInfo> getHeartInfo(Map<String, Object> map) {

        map.put("token", getToken());

        map.put("sign",SignUtils.getSign("http://server.example/csr/CsrNew/getinfo",map));

        return mICsrApi.a(map)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取反馈问题列表
     */

    public static h_2<FeedBackFaqInfo> getFeedBackFaqList() {
        Map<String,Object> map;
        map = new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/feed/Feed/getlist",map));

        return mIFeedBackApi.b(map)
                .r(new ResultUnwrapper<List<FeedBackFaqInfo>>())
                .s(new ErrorHandler<List<FeedBackFaqInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapFeedBackFAQInfo());
    }


    /**
     * 取消收藏
     */

    public static h_2<CommonInfo> getCancelMark(String mark_id) {
        Map<String,Object> map;
        map = new HashMap<>();

        map.put("token",getToken());

        map.put("mark_id",mark_id);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/MyMark/cancelMark",map));

        return mIUsercenterApi.p(map)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }


    /**
     * 删除消息
     */

    public static h_2<CommonInfo> getRemoveMessage(String message_id) {
        Map<String,Object> map;
        map = new HashMap<>();

        map.put("token",getToken());

        map.put("message_id",message_id);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Message/removeMessage",map));

        return mIUsercenterApi.t(map)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 上传经纬度
     */
    public static h_2<CommonInfo> getSetposition(Map<String, Object> map) {

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/position/Index/setposition",map));

        return sUserService.n(map)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     *  获取吧友帖子列表
     *
     *  0 吧友问题
     *  1 用户中心
     */

    public static h_2<CirclesListInfo> getCricleList(int type,String targetId, int index){
        Map<String,Object> map;

         map= new HashMap<>();

            map.put("token",getToken());

        if (type == 0){
            if (!TextUtils.isEmpty(targetId)&&(!targetId.equals("0"))){
                map.put("label_id",targetId);
            }
        }else{
            if (!TextUtils.isEmpty(targetId)){
                map.put("user_id",targetId);
            }
        }


        map.put("index",index);
        map.put("length","10");

        String url = type == 0 ?"http://server.example/cricle/Cricle/getCricleList":
                "http://server.example/usercenter/Cricle/getCricleList";

        map.put("sign",SignUtils.getSign(url,map));

        return type == 0 ? mICricleApi.a(map)
                .r(new ResultUnwrapper<List<CirclesListInfo>>())
                .s(new ErrorHandler<List<CirclesListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapCricle()) : mICricleApi.b(map)
                .r(new ResultUnwrapper<List<CirclesListInfo>>())
                .s(new ErrorHandler<List<CirclesListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a())
                .n(_flatMapCricle());
    }


    /**
     * 獲取吧友详情
     */
    public static h_2<CirclesDetailInfo> getCricleDetail(String circleId) {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("cricle_id",circleId);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleDetail",map));

        return mICricleApi.c(map)
                .r(new ResultUnwrapper<CirclesDetailInfo>())
                .s(new ErrorHandler<CirclesDetailInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 话题标签分类描述
     */

    public static h_2<List<NewsTypeInfo>> getCricleLabelFollow() {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleLabelFollow",map));

        return mICricleApi.g(map)
                .r(new ResultUnwrapper<List<NewsTypeInfo>>())
                .s(new ErrorHandler<List<NewsTypeInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取吧友列表标签
     */
    public static h_2<List<NewsTypeInfo>> getCricleLabel() {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleLabel",map));

        return mICricleApi.d(map)
                .r(new ResultUnwrapper<List<NewsTypeInfo>>())
                .s(new ErrorHandler<List<NewsTypeInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 选择发布的话题标签
     */
    public static h_2<List<LablesTypeInfo>> getCricleSelectLabel() {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleLabel",map));

        return mICricleApi.e(map)
                .r(new ResultUnwrapper<List<LablesTypeInfo>>())
                .s(new ErrorHandler<List<LablesTypeInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 关注或取消话题
     */
    public static h_2<NewsTagTypeInfo> setCricleLabelFollow(String labelId) {
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("label_id",labelId);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/setCricleLabelFollow",map));

        return mICricleApi.f(map)
                .r(new ResultUnwrapper<NewsTagTypeInfo>())
                .s(new ErrorHandler<NewsTagTypeInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }
    /**
     * 发表吧友帖子图片/语音
     */

    public static h_2<AddCricleInfo> addCricle( Map<String,Object> map, List<y.b_2> files) {
        map.put("token",getToken());
        String s = SignUtils.getSign("http://server.example/cricle/Cricle/addCricle", map);

        Map<String, ad> requestBodyMap = new HashMap<>();

        String cricle_type       = (String) map.get("cricle_type");
        String label_id          = (String) map.get("label_id");
        String cricle_content    = (String) map.get("cricle_content");


        requestBodyMap.put("sign",                    convertToRequestBody(s));
        requestBodyMap.put("cricle_type",             convertToRequestBody(cricle_type));
        requestBodyMap.put("label_id",                convertToRequestBody(label_id));
        requestBodyMap.put("cricle_content",          convertToRequestBody(cricle_content));
        requestBodyMap.put("token",                   convertToRequestBody(getToken()));

        return mICricleApi.a(requestBodyMap,files)
                .r(new ResultUnwrapper<AddCricleInfo>())
                .s(new ErrorHandler<AddCricleInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 发表吧友帖子视频
     */

    public static h_2<AddCricleInfo> addCricleVideo( Map<String,Object> map, List<y.b_2> files) {
        map.put("token",getToken());
        String s = SignUtils.getSign("http://server.example/cricle/Cricle/addCricle", map);

        Map<String, ad> requestBodyMap = new HashMap<>();

        String cricle_type       = (String) map.get("cricle_type");
        String label_id          = (String) map.get("label_id");
        String cricle_content    = (String) map.get("cricle_content");
        String cricle_files      = (String) map.get("cricle_files");


        requestBodyMap.put("sign",                    convertToRequestBody(s));
        requestBodyMap.put("cricle_type",             convertToRequestBody(cricle_type));
        requestBodyMap.put("label_id",                convertToRequestBody(label_id));
        requestBodyMap.put("cricle_content",          convertToRequestBody(cricle_content));
        requestBodyMap.put("token",                   convertToRequestBody(getToken()));
        requestBodyMap.put("cricle_files",            convertToRequestBody(cricle_files));

        return mICricleApi.a(requestBodyMap,files)
                .r(new ResultUnwrapper<AddCricleInfo>())
                .s(new ErrorHandler<AddCricleInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }
    /**
     * 点赞帖子
     */

    public static h_2<PraiseCommonInfo> getPraiseCricle(String cricle_id) {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("cricle_id",cricle_id);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/praiseCricle",map));

        return mICricleApi.i(map)
                .r(new ResultUnwrapper<PraiseCommonInfo>())
                .s(new ErrorHandler<PraiseCommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }


    /**
     * 点赞帖子评论
     */

    public static h_2<PraiseCommonInfo> getPraiseCricleComment(String content_id) {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("content_id",content_id);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/praiseCricleComment",map));

        return mICricleApi.j(map)
                .r(new ResultUnwrapper<PraiseCommonInfo>())
                .s(new ErrorHandler<PraiseCommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取吧友帖子评论列表
     */

    public static h_2<List<CirclesDetailListInfo>> getCricleCommentList(String cricle_id,String comment_id,int index) {
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        if (!TextUtils.isEmpty(cricle_id)){
            map.put("cricle_id",cricle_id);
        }
        map.put("index",index);
        map.put("length","10");
        if (!TextUtils.isEmpty(comment_id)){
            map.put("comment_id",comment_id);
        }

        String url = !TextUtils.isEmpty(cricle_id)?"http://server.example/cricle/Cricle/getCricleCommentList":
                "http://server.example/usercenter/Cricle/getCricleCommentList";

        map.put("sign",SignUtils.getSign(url,map));

        return !TextUtils.isEmpty(cricle_id)?mICricleApi.l(map)
                .r(new ResultUnwrapper<List<CirclesDetailListInfo>>())
                .s(new ErrorHandler<List<CirclesDetailListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a()) : mICricleApi.m(map)
                .r(new ResultUnwrapper<List<CirclesDetailListInfo>>())
                .s(new ErrorHandler<List<CirclesDetailListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }



    /**
     * 帖子评论
     */

    public static h_2<CirclesDetailListInfo> getCommentCricle( Map<String, Object> map) {
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/commentCricle",map));

        return mICricleApi.n(map)
                .r(new ResultUnwrapper<CirclesDetailListInfo>())
                .s(new ErrorHandler<CirclesDetailListInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 帖子转发
     */
    public static h_2<RemarkCommonInfo> getRemarkCricle(String id) {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("cricle_id",id);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/remarkCricle",map));

        return mICricleApi.k(map)
                .r(new ResultUnwrapper<RemarkCommonInfo>())
                .s(new ErrorHandler<RemarkCommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }


    /**
     *  发表吧友文本
     */

    public static h_2<AddCricleInfo> addCricleText( Map<String, Object> map) {

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/addCricle",map));

        return mICricleApi.h(map)
                .r(new ResultUnwrapper<AddCricleInfo>())
                .s(new ErrorHandler<AddCricleInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 吧友评论详情
     */
    public static h_2<CricleCommentDetailInfo> getCricleCommentDetail( Map<String, Object> map) {

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleCommentDetail",map));

        return mICricleApi.p(map)
                .r(new ResultUnwrapper<CricleCommentDetailInfo>())
                .s(new ErrorHandler<CricleCommentDetailInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    
    /**
     * 删除吧友帖子
     */

    public static h_2<CommonInfo> getDeleteCricle(String cricle_id) {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("cricle_id",cricle_id);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Cricle/deleteCricle",map));

        return mICricleApi.o(map)
                .r(new ResultUnwrapper<CommonInfo>())
                .s(new ErrorHandler<CommonInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }
    
    /**
     * 获取吧友轮播活动列表
     */

    public static h_2<OneActivityInfo> getOneActivity() {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/activity/Activity/getOneActivity",map));

        return mIActivityApi.a(map)
                .r(new ResultUnwrapper<OneActivityInfo>())
                .s(new ErrorHandler<OneActivityInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取吧友活动列表
     * type  0 主页活动  1 我的活动
     */

    public static h_2<List<ActivityListInfo>> getActivityList(int index,int type) {

        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("index",index);
        map.put("length",10);

        map.put("sign",SignUtils.getSign(type==0 ? "http://server.example/activity/Activity/getActivityList":
                "http://server.example/activity/Activity/getUserActivityList",map));

        return  type == 0 ? mIActivityApi.b(map)
                .r(new ResultUnwrapper<List<ActivityListInfo>>())
                .s(new ErrorHandler<List<ActivityListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a()) : mIActivityApi.c(map)
                .r(new ResultUnwrapper<List<ActivityListInfo>>())
                .s(new ErrorHandler<List<ActivityListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());

    }

    /**
     * 成绩获取
     */
    public static h_2<List<RecordListInfo>> getRecordList(String tools_id) {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("tools_id",tools_id);
        map.put("sign",SignUtils.getSign("http://server.example/wap/ToolsRecord/getRecordList", map));

        return mIToolsRecord.b(map)
                .r(new ResultUnwrapper<List<RecordListInfo>>())
                .s(new ErrorHandler<List<RecordListInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 添加成绩记录
     */
    public static h_2<AddRecordInfo> addRecord(int i, Map<String, Object> map) {

        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/wap/ToolsRecord/addRecord", map));

        return mIToolsRecord.a(map)
                .r(new ResultUnwrapper<AddRecordInfo>())
                .s(new ErrorHandler<AddRecordInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取工具列表
     */

    public static h_2<List<ToolsDetailInfo>> getToolsList() {

        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("format","json");

        map.put("sign",SignUtils.getSign("http://server.example/wap/Tools/getToolsList", map));

        return mIToolsRecord.c(map)
                .r(new ResultUnwrapper<List<ToolsDetailInfo>>())
                .s(new ErrorHandler<List<ToolsDetailInfo>>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }

    /**
     * 获取分享详情
     * @param map
     * @return
     */
    public static h_2<ToolsDetailShareInfo> getShareDetail(Map<String, Object> map) {

        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/wap/Tools/detail", map));

        return mIToolsRecord.d(map)
                .r(new ResultUnwrapper<ToolsDetailShareInfo>())
                .s(new ErrorHandler<ToolsDetailShareInfo>())
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .a(d.a.b.a_2.a());
    }

    /**
     * 转化成员输送给订阅者
     */
    private static p<List<NewsInfo>, h_2<NewsInfo>> _flatMapNews() {
        return new p<List<NewsInfo>, h_2<NewsInfo>>() {


            @Override
            public h_2<NewsInfo> call(List<NewsInfo> newsInfos) {
                return h_2.d(newsInfos);
            }
        };
    }

    private static p<List<RelatedArticleInfo>, h_2<RelatedArticleInfo>> _flatMapNewArticles() {
        return new p<List<RelatedArticleInfo>, h_2<RelatedArticleInfo>>() {


            @Override
            public h_2<RelatedArticleInfo> call(List<RelatedArticleInfo> newsInfos) {
                return h_2.d(newsInfos);
            }
        };
    }

    private static p<List<LessonInfo>, h_2<LessonInfo>> _flatMapLesson() {
        return new p<List<LessonInfo>, h_2<LessonInfo>>() {


            @Override
            public h_2<LessonInfo> call(List<LessonInfo> newsInfos) {
                return h_2.d(newsInfos);
            }
        };
    }

    private static p<List<MessageListInfo>, h_2<MessageListInfo>> _flatMapMessage() {
        return new p<List<MessageListInfo>, h_2<MessageListInfo>>() {

            @Override
            public h_2<MessageListInfo> call(List<MessageListInfo> messages) {
                return h_2.d(messages);
            }

        };
    }

    private static p<List<CirclesDetailListInfo>, h_2<CirclesDetailListInfo>> _flatMapComment() {
        return new p<List<CirclesDetailListInfo>, h_2<CirclesDetailListInfo>>() {

            @Override
            public h_2<CirclesDetailListInfo> call(List<CirclesDetailListInfo> messages) {
                return h_2.d(messages);
            }

        };
    }

    private static p<List<MineCollectsInfo>, h_2<MineCollectsInfo>> _flatMapCollects() {
        return new p<List<MineCollectsInfo>, h_2<MineCollectsInfo>>() {

            @Override
            public h_2<MineCollectsInfo> call(List<MineCollectsInfo> messages) {
                return h_2.d(messages);
            }

        };
    }

    private static p<List<ActivityListInfo>, h_2<ActivityListInfo>> _flatMapActivitys() {
        return new p<List<ActivityListInfo>, h_2<ActivityListInfo>>() {

            @Override
            public h_2<ActivityListInfo> call(List<ActivityListInfo> messages) {
                return h_2.d(messages);
            }

        };
    }

    private static p<List<NewsTypesInfo>, h_2<NewsTypesInfo>> _flatMapNewsTypes() {
        return new p<List<NewsTypesInfo>, h_2<NewsTypesInfo>>() {

            @Override
            public h_2<NewsTypesInfo> call(List<NewsTypesInfo> messages) {
                return h_2.d(messages);
            }

        };
    }

    private static p<List<ViewPointInfo>, h_2<ViewPointInfo>> _flatMapViewPoint() {
        return new p<List<ViewPointInfo>, h_2<ViewPointInfo>>() {

            @Override
            public h_2<ViewPointInfo> call(List<ViewPointInfo> messages) {
                return h_2.d(messages);
            }

        };
    }

    private static p<List<VideoListInfo>, h_2<VideoListInfo>> _flatMapVideoList() {
        return new p<List<VideoListInfo>, h_2<VideoListInfo>>() {

            @Override
            public h_2<VideoListInfo> call(List<VideoListInfo> messages) {
                return h_2.d(messages);
            }

        };
    }

    private static p<List<NewMsgInfo>,h_2<NewMsgInfo>> _flatMapNewMsgInfo() {
        return new p<List<NewMsgInfo>,h_2<NewMsgInfo>>() {

            @Override
            public h_2<NewMsgInfo> call(List<NewMsgInfo> messages) {
                return h_2.d(messages);
            }

        };
    }
    private static p<List<RelatedArticleInfo>,h_2<RelatedArticleInfo>> _flatMapRelatedArticleInfo() {
        return new p<List<RelatedArticleInfo>,h_2<RelatedArticleInfo>>() {

            @Override
            public h_2<RelatedArticleInfo> call(List<RelatedArticleInfo> messages) {
                return h_2.d(messages);
            }

        };
    }
    private static p<List<FeedBackFaqInfo>,h_2<FeedBackFaqInfo>> _flatMapFeedBackFAQInfo() {
        return new p<List<FeedBackFaqInfo>,h_2<FeedBackFaqInfo>>() {

            @Override
            public h_2<FeedBackFaqInfo> call(List<FeedBackFaqInfo> messages) {

                FeedBackFaqInfo info = new FeedBackFaqInfo();
                info.setAdd_time("");
                info.setContent("你好，欢迎反馈！反馈时请附上界面显示截屏，可以便于我们查看问题噢~");
                info.setType(1);

                messages.add(0,info);

                return h_2.d(messages);
            }


        };
    }
    private static p<List<NewsTypeInfo>,h_2<NewsTypeInfo>> _flatMapCricleLabelFollowList() {
        return new p<List<NewsTypeInfo>,h_2<NewsTypeInfo>>() {

            @Override
            public h_2<NewsTypeInfo> call(List<NewsTypeInfo> messages) {
                return h_2.d(messages);
            }

        };
    }
    private static p<List<CirclesListInfo>,h_2<CirclesListInfo>> _flatMapCricle() {
        return new p<List<CirclesListInfo>,h_2<CirclesListInfo>>() {

            @Override
            public h_2<CirclesListInfo> call(List<CirclesListInfo> messages) {
                return h_2.d(messages);
            }

        };
    }
    private static void _flatCommon(Map<String,Object> signMap){
        if (!signMap.isEmpty()){
            signMap.clear();
        }

    }

    /**
     * 检查服务端是否成功返回
     */
    private static class ResultUnwrapper<T> implements p<CommonResult<T>,T>{

        @Override
        public T call(CommonResult<T> response) {
            return unwrapResult(response);
        }

        public T unwrapResult(CommonResult<T> response){
            if (response.code == 200 && response.status){
                return response.result;
            }
            throw new ServerException(response.code,response.info);
        }
    }

    /**
     * 捕获异常
     */

    private static class ErrorHandler<T> implements p<Throwable, h_2<T>> {

        @Override
        public h_2<T> call(Throwable throwable) {

            throwable.printStackTrace();
            return h_2.a(ExceptionEngine.handleException(throwable));

        }
    }
}
