/*
 * Static methods here each build a parameter map, attach the stored login token and a request
 * signature, call one endpoint through a Retrofit service proxy, and return an RxJava Observable.
 * init must run first. It builds one OkHttp client with a disk cache and a shared interceptor,
 * which appends device parameters and falls back to cache-only reads when the device is offline,
 * and it creates every proxy from a single Retrofit instance. Each returned chain unwraps the
 * server envelope with ResultUnwrapper and converts any failure through ErrorHandler. Work runs on
 * an io thread and results arrive on the Android main thread. Several list calls flatMap their
 * result so items arrive one at a time, and many methods share the static signMap, which they
 * clear and refill before signing.
 */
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
import com.selviro.brocast.upgrade.network.NetworkUtils;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.StorageUtils;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Func1;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * All state is static and is set up by init. Any request method called before init finds its
 * service field still null and throws a NullPointerException while building its chain, before
 * anything is subscribed.
 */
public class RetrofitService {


    /**
     * Written as a complete "Name: value" header line, unlike CACHE_CONTROL_CACHE below, which
     * holds only the directive values; 3600 seconds is the one hour noted.
     */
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

    /**
     * 60 * 60 * 24 = 86400 seconds, one day. The offline branch of the interceptor writes this
     * number into the max-stale directive of rewritten responses.
     */
    static final long CACHE_STALE_SEC = 60 * 60 * 24;

    /**
     * 服务端 URL
     */
    private static final String MAIN_HOST = "http://server.example/";


    /**
     * 每次每次增加多少条
     */
    private static final int INCREASE_PAGE = 10;

    /**
     * Service proxies created by init from the same Retrofit instance, so they share the OkHttp
     * client, cache, converter and base URL. They stay null until init runs, and a second init
     * replaces them all.
     */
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

    /**
     * Holds only the most recent value read by getToken; every request re-reads preferences
     * instead of relying on this field.
     */
    private static String mToken="";
    /**
     * Context used by the interceptor's connectivity checks. init sets it, and the interceptor
     * fills it lazily from the application context if it is still null when a request runs.
     */
    private static Context mContext;

    /**
     * Shared scratch map for the methods that sign through it. Each such method clears it, fills
     * it and passes it to SignUtils.getSign before building its request, so its contents only
     * describe the latest such call. The methods that hand its entries to a service copy them into
     * a new HashMap first, so a later clear cannot change a request already built.
     */
    public static final Map<String,Object> signMap = new HashMap<>();

    /**
     * Sent as the device_type query parameter on every request by addParam.
     */
    public static final String DEVICETYPE = "Android";
    public static final int Updata = 1;
    /**
     * These equal the literals 0 and 1 that getArticleType and setArticleTypeFollow compare
     * against to choose between the article and lesson endpoints.
     */
    public static final int FRAGMENT_TYPE_NEWS = 0;
    public static final int FRAGMENT_TYPE_LESSON = 1;

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * first initializes the class. Messages with what 0 or Updata show msg.obj as a toast, which
     * requires obj to be a String; any other what is ignored.
     */
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                ToastUtils.show((String) msg.obj);
            }else if (msg.what == Updata){
                ToastUtils.show((String) msg.obj);
            }


        }

    };

    /**
     * Every member is static, so creating an instance is refused outright, including through
     * reflection that gets past the private access.
     */
    private RetrofitService() {
        throw new AssertionError();
    }

    public static void init(Context context){

        // Must run before any request method. Calling it again builds a new client and replaces
        // every proxy, so only Observables created afterwards use the new instances.
        mContext = context;

        // Response cache in the HttpCache folder under StorageUtils.ROOT_DIR, limited to 1024 *
        // 1024 * 100 = 104,857,600 bytes (100 MiB). OkHttp evicts old entries once the folder
        // grows past that size.
        okhttp3.Cache cache = new okhttp3.Cache(new File(StorageUtils.ROOT_DIR, "HttpCache"), 1024 * 1024 * 100);

        // The same interceptor is registered both as an application interceptor and as a network
        // interceptor. The network-level pass rewrites Cache-Control before OkHttp stores a
        // response, which decides how the cache treats it later. The application-level pass can
        // force cache-only reads when offline and rewrites what callers receive. Both passes call
        // addParam, whose set calls replace rather than append, so each device parameter appears
        // once. Connect timeout is 15 seconds; read and write timeouts keep OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)//能否连接失败
                .addInterceptor(sRewriteCacheControlInterceptor)
                .addNetworkInterceptor(sRewriteCacheControlInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();


        // The converter decodes bodies with Gson, and the RxJava adapter lets service methods
        // return Observables. Service methods must yield Observable<CommonResult<T>> for the
        // ResultUnwrapper applied by every method here to accept their output.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ResponseConvertFactory.create(new Gson()))//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//rxjava
                .client(okHttpClient)
                .baseUrl(ApiUrls.server(MAIN_HOST))//主机地址
                .build();

        // Each create returns a proxy whose annotated methods describe HTTP calls. No request is
        // sent until an Observable returned by one of these proxies is subscribed.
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

        // Returns whatever PrefUtils holds under "token", empty or not, after copying it into
        // mToken. A login that stores a new token therefore applies to every request built after
        // it.
        mToken = PrefUtils.getString("token");

        if (!TextUtils.isEmpty(mToken)){
            return mToken;
        }
        return mToken;
    }

    /**
     *  添加设备参数
     */
    private static Request addParam(Request original){

        // Adds device_token and device_type to the query of the outgoing request. The URL text is
        // passed through ApiUrls.server, parsed and rebuilt. setEncodedQueryParameter replaces any
        // existing value of the same name, so running twice per call leaves one copy of each. The
        // token is read from preferences for each request and inserted as already-encoded text.
        String device_token = PrefUtils.getString("device_token");

        HttpUrl.Builder builder = HttpUrl.parse(ApiUrls.server(original.url().toString()))
                .newBuilder()
                .setEncodedQueryParameter("device_token",device_token)
                .setEncodedQueryParameter("device_type",DEVICETYPE);

        // Method and body are carried over unchanged, so form posts and multipart uploads keep
        // their content; only the URL is replaced.
        return original.newBuilder()
                .method(original.method(),original.body())
                .url(builder.build())
                .build();

    }

    /**
     * Wraps a plain string as a text/plain body. addCricle and addCricleVideo use it to send their
     * form fields as parts next to the file parts.
     */
    private static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * 修改缓存的控制
     */
    private static final Interceptor sRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request();

            // Device parameters are added before the cache decision. A request made offline
            // therefore builds the same URL, and so the same cache key, as the one cached online,
            // as long as device_token has not changed.
            request = addParam(request);

            // Falls back to the application context when init has not set mContext, so both
            // connectivity checks below always have a context to use.
            if (mContext == null){
                mContext = HxyjwApplication.getAppContext();
            }
            // With no network, the request is rebuilt with CacheControl.FORCE_CACHE, which tells
            // OkHttp to answer only from the cache and to accept stale entries. If nothing is
            // cached for the URL, OkHttp returns a 504 response instead of contacting the server.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                // 无网络时强制使用缓存
               request = request.newBuilder().cacheControl(okhttp3.CacheControl.FORCE_CACHE).build();
            }
            // Connectivity is checked again after proceed returns. The header rewrite below
            // follows the state at that moment, which may differ from the state that chose the
            // request's cache policy.
            Response originalResponse = chain.proceed(request);

            Response response;
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                request.cacheControl().toString();
                response = originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + 0)
                        .removeHeader("Pragma")
                        .build();

            } else {
                // Offline: the response is labelled only-if-cached with a max-stale of
                // CACHE_STALE_SEC, 86400 seconds, so up to a day of staleness is accepted.
                response = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }

            return response;
        }
    };
    /**
     * Writes the request body, when there is one, into a new buffer and then proceeds with the
     * request unchanged. The buffer is dropped and the response is returned as received.
     */
    private static final Interceptor sLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            okio.Buffer buffer = new okio.Buffer();
            if (request.body()!= null) {
                request.body().writeTo(buffer);
            }

            Response response = chain.proceed(request);

            return response;

        }
    };


    @NonNull
    public static String _parseParams(RequestBody body, okio.Buffer requestbuffer) throws UnsupportedEncodingException {
        // Returns the URL-decoded UTF-8 text of requestbuffer when body has a content type that is
        // not multipart; for example "name=a%20b&id=3" becomes "name=a b&id=3". For multipart
        // bodies or a missing content type it returns the four-letter string "null". readUtf8
        // consumes the buffer, so it can be read only once, and body must not be null.
        if (body.contentType()!=null&&!body.contentType().toString().contains("multipart")) {

            String charset = "UTF-8";
            return URLDecoder.decode(requestbuffer.readUtf8(), charset);
        }
        return "null";
    }

    /**
     * 获取验证码服务
     *
     * @param mobile 用户输入的手机号
     * @return
     */
    public static Observable<CommonInfo> getVerificationCode(String mobile) {

        // Pattern for the methods that take separate arguments: signMap is cleared, filled with
        // exactly the parameters the endpoint receives, and passed to SignUtils.getSign with the
        // endpoint path. The resulting sign string and the same values then go to the service
        // method as separate arguments. A parameter added to the service call must also be put
        // here before signing, or the signed set and the sent set differ.
        signMap.clear();

        signMap.put("mobile",mobile);

        String s = SignUtils.getSign("http://server.example/sms/Sms/sendCode", signMap);

        // ResultUnwrapper turns an unsuccessful envelope into a ServerException. onErrorResumeNext
        // then sends that, like any network failure, through ExceptionEngine, so subscribers
        // receive either the unwrapped CommonInfo or one converted error. The request runs on
        // Schedulers.io(), cancellation after unsubscribing also runs there, and callbacks arrive
        // on the main thread.
        return sUserService.sendSmsCode(s, mobile)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     *
     * @param mobile 用户输入的手机号
     * @param mobilecode 用户输入的验证码
     * @return
     */
    public static Observable<LoginInfo> getLogin(String mobile, String mobilecode) {

        // No token is put here; only the mobile number and its code are signed and sent. The
        // LoginInfo result is decoded through the same envelope check as every other call.
        signMap.clear();

        signMap.put("mobile",mobile);
        signMap.put("mobile_code",mobilecode);

        String s = SignUtils.getSign("http://server.example/login/Login/login", signMap);

        return sUserService.login(s, mobile, mobilecode)
                .map(new ResultUnwrapper<LoginInfo>())
                .onErrorResumeNext(new ErrorHandler<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 匿名登陆
     *
     * @return
     */
    public static Observable<LoginInfo> getAnonymousLogin() {

        // signMap is cleared and left empty, so getSign receives only the endpoint path and the
        // request carries nothing but that sign.
        signMap.clear();

        String s = SignUtils.getSign("http://server.example/login/Login/anonymous", signMap);

        return sUserService.getAnonymousLogin(s)
                .map(new ResultUnwrapper<LoginInfo>())
                .onErrorResumeNext(new ErrorHandler<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户类型列表
     */

    public static Observable<List<UserTypeListInfo>> getUserTypeList() {

        // Pattern used by most later methods: a fresh local HashMap holds the parameters. getSign
        // runs on it before "sign" is put, because the argument is evaluated first, and the whole
        // map, sign included, is then sent. No token is added here, so getSign sees an empty map
        // and the request holds only sign.
        Map<String,Object> map = new HashMap<>();

        map.put("sign",SignUtils.getSign("http://server.example/usertype/Usertype/getUserTypeList",map));

        return mIUsertypeApi.fetchUserTypeList(map)
                .map(new ResultUnwrapper<List<UserTypeListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<UserTypeListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户注册和完善信息接口
     */
    public static Observable<UserDateInfo> setUserDate(Map<String,Object> map) {
        // Changes the caller's map in place by adding token and sign. A map reused for another
        // call still holds the previous sign when the next one is computed.
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/user/User/setUserDate",map));

        return mIUsertypeApi.setUserDate(map)
                .map(new ResultUnwrapper<UserDateInfo>())
                .onErrorResumeNext(new ErrorHandler<UserDateInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取用户信息接口
     */
    public static Observable<LoginInfo> getUserInfo() {
        // Signed and sent with the token alone. The response is decoded as LoginInfo, the same
        // type the login calls return.
        signMap.clear();

        signMap.put("token",getToken());

        String s = SignUtils.getSign("http://server.example/user/User/getUserInfo", signMap);

        return mIUserApi.fetchUserInfo(s, getToken())
                .map(new ResultUnwrapper<LoginInfo>())
                .onErrorResumeNext(new ErrorHandler<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 根据用户id获取详细资料
     */
    public static Observable<UserDataInfo> getUserData(String user_id) {
        // The target user_id and the caller's own token are both signed. The whole map is sent, so
        // its keys are the request's parameter names.
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",user_id);
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/user/User/getUserData",map));

        return mIUserApi.fetchUserData(map)
                .map(new ResultUnwrapper<UserDataInfo>())
                .onErrorResumeNext(new ErrorHandler<UserDataInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }




    /**
     * 登出
     */

    public static Observable<CommonInfo> getLogout(Map<String,Object> map) {
        // Any extra entries the caller puts in map are signed and sent along with token and sign.
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/user/User/logout",map));

        return mIUserApi.logout(map)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关注或取消关注
     */

    public static Observable<CommonInfo> getFollowStatus(String id, int i) {

        // i selects the endpoint: 0 follows idol_uid and any other value cancels the follow. For
        // example, i = 1 passes the cancelFollow path to getSign and calls cancelFollow. The path
        // and the service method are picked by the same test, so the signed path always matches
        // the call made.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("idol_uid",id);


        //0 关注 1 取消关注
        String url = i == 0 ? "http://server.example/usercenter/MyFollow/follow" : "http://server.example/usercenter/MyFollow/cancelFollow";

        map.put("sign",SignUtils.getSign(url,map));

        Observable<CommonInfo> commonInfoObservable;
        if (i == 0){
            commonInfoObservable = mIUsercenterApi.followUser(map)
                    .map(new ResultUnwrapper<CommonInfo>())
                    .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{
            commonInfoObservable = mIUsercenterApi.cancelFollow(map)
                    .map(new ResultUnwrapper<CommonInfo>())
                    .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return commonInfoObservable;
    }

    /**
     * 意见反馈
     */

    public static Observable<CommonInfo> getUseroperate(String title, String comment) {

        // The comment argument is sent under the key "content" and title under "title"; both are
        // signed together with the token.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("title",title);
        map.put("content",comment);
        map.put("sign",SignUtils.getSign("http://server.example/csr/Csr/useroperate",map));

        return mICsrApi.operateUser(map)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取粉丝列表/收听列表
     */
    public static Observable<List<FollowAndFansInfo>> getFollowAndFansList(int i, int index, String keyword) {

        // Paged list: index comes from the caller and length is fixed at INCREASE_PAGE, which is
        // 10. i == 0 fetches the fan list and any other value fetches the idol list, with the
        // signed path and the service call chosen by the same test. keyword is put exactly as
        // given.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("index",index);
        map.put("keyword",keyword);
        map.put("length",INCREASE_PAGE);

        String url = i == 0 ? "http://server.example/usercenter/MyFollow/getFanList" :"http://server.example/usercenter/MyFollow/getIdolList";

        map.put("sign",SignUtils.getSign(url,map));

        Observable<List<FollowAndFansInfo>> followAndFansInfoObservable;

        if (i == 0){
            followAndFansInfoObservable = mIUsercenterApi.fetchFanList(map)
                    .map(new ResultUnwrapper<List<FollowAndFansInfo>>())
                    .onErrorResumeNext(new ErrorHandler<List<FollowAndFansInfo>>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{

            followAndFansInfoObservable = mIUsercenterApi.fetchIdolList(map)
                    .map(new ResultUnwrapper<List<FollowAndFansInfo>>())
                    .onErrorResumeNext(new ErrorHandler<List<FollowAndFansInfo>>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return followAndFansInfoObservable;
    }

    /**
     * 获取消息列表
     */

    public static Observable<MessageListInfo> getMessageList(int index, String data_type) {
        // data_type is added only when it is non-empty, so a null or empty filter leaves the key
        // out of both the signature and the request. _flatMapMessage splits the returned list, so
        // subscribers get one onNext per message and onCompleted after the last; an empty page
        // produces only onCompleted.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("index",index);
        map.put("length",INCREASE_PAGE);

        if (!TextUtils.isEmpty(data_type)){
            map.put("data_type",data_type);
        }

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Message/getMessageList",map));

        return mIUsercenterApi.fetchMessageList(map)
                .map(new ResultUnwrapper<List<MessageListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<MessageListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapMessage());
    }

    /**
     * 获取消息未读总数
     */

    public static Observable<MessageUnReadCountInfo> getMessageUnReadCount(String type) {
        // type is optional in the same way: it is left out entirely when empty rather than sent as
        // an empty string.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        if (!TextUtils.isEmpty(type)){
            map.put("type",type);
        }

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Message/getMessageUnReadCount",map));

        return mIUsercenterApi.fetchUnreadMessageCount(map)
                .map(new ResultUnwrapper<MessageUnReadCountInfo>())
                .onErrorResumeNext(new ErrorHandler<MessageUnReadCountInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *  消息分享
     */

    public static Observable<ShareRecordInfo> getShareRecord(String targetId,String type) {
        // targetId is sent under the key "id" together with type and token. The call goes through
        // sUserService rather than the user-center proxy.
        Map<String,Object> map;

        map = new HashMap<>();
        map.put("token",getToken());
        map.put("type",type);
        map.put("id",targetId);

        map.put("sign",SignUtils.getSign("http://server.example/share/Share/record",map));

        return sUserService.recordShare(map)
                .map(new ResultUnwrapper<ShareRecordInfo>())
                .onErrorResumeNext(new ErrorHandler<ShareRecordInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息详情
     */

    public static Observable<MessagePushDetailInfo> getReadMessage(String message_id) {
        // When message_id is empty it is left out, and the request carries only token and sign.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        if (!TextUtils.isEmpty(message_id)){
            map.put("message_id",message_id);
        }

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Message/readMessage",map));

        return mIUsercenterApi.readMessage(map)
                .map(new ResultUnwrapper<MessagePushDetailInfo>())
                .onErrorResumeNext(new ErrorHandler<MessagePushDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取粉丝、收听和收藏数量
     */

    public static Observable<FollowInfo> getFCount() {
        // Token-only request; the single FollowInfo result passes through without being split.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/MyFollow/fCount",map));

        return mIUsercenterApi.fetchFollowCount(map)
                .map(new ResultUnwrapper<FollowInfo>())
                .onErrorResumeNext(new ErrorHandler<FollowInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的收藏
     */
    public static Observable<MineCollectsInfo>  getCollectsList(int index,String data_type){
        // Same paging and optional data_type handling as getMessageList. _flatMapCollects emits
        // the collected items one by one, so the return type is a single MineCollectsInfo.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());

        map.put("index",index);
        map.put("length",INCREASE_PAGE);
        if (!TextUtils.isEmpty(data_type)){
            map.put("data_type",data_type);
        }

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/MyMark/getList",map));

        return mIUsercenterApi.fetchCollects(map)
                .map(new ResultUnwrapper<List<MineCollectsInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<MineCollectsInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapCollects());
    }
    /**
     * 获取商品列表列表
     */
    public static Observable<List<IntegrationInfo>> getGoodsList(int index) {

        // Paged with the caller's index and INCREASE_PAGE. Unlike the message and collection
        // lists, the whole page is emitted as one List.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("index",index);
        map.put("length",INCREASE_PAGE);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/getList",map));

        return mIUsercenterApi.fetchIntegrationList(map)
                .map(new ResultUnwrapper<List<IntegrationInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<IntegrationInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取货币规则
     */
    public static Observable<MoneyRulesInfo> getMoneyRules() {

        // Token-only request returning a single MoneyRulesInfo.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/HospiInfo/getMoneyRules",map));

        return mIUsercenterApi.fetchMoneyRules(map)
                .map(new ResultUnwrapper<MoneyRulesInfo>())
                .onErrorResumeNext(new ErrorHandler<MoneyRulesInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的兑换列表
     */

    public static Observable<List<IntegrationRecordInfo>> getMyExchangeList(int index) {

        // Paged with the caller's index and a length of INCREASE_PAGE; the page arrives as one
        // list.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("index",index);
        map.put("length",INCREASE_PAGE);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/getMyExchangeList",map));

        return mIUsercenterApi.fetchExchangeRecords(map)
                .map(new ResultUnwrapper<List<IntegrationRecordInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<IntegrationRecordInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 交易币记录列表
     */

    public static Observable<List<IntegrationRuleInfo>> getRuleList(int index) {

        // Same paging and signing shape as getMyExchangeList; only the endpoint, the service
        // method and the item type differ.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("index",index);
        map.put("length",INCREASE_PAGE);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/UserJiaoyibiLog/getList",map));

        return mIUsercenterApi.fetchIntegrationLog(map)
                .map(new ResultUnwrapper<List<IntegrationRuleInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<IntegrationRuleInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商品详情
     */
    public static Observable<IntegrationDetailInfo> getGoodsDetail(String gid) {
        // gid identifies the item; it is signed together with the token.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("gid",gid);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/getDetail",map));

        return mIUsercenterApi.fetchIntegrationDetail(map)
                .map(new ResultUnwrapper<IntegrationDetailInfo>())
                .onErrorResumeNext(new ErrorHandler<IntegrationDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 兑换接口
     */
    public static Observable<IntegrationExchangeInfo> getExchange(Map<String,Object> map) {

        // The caller supplies the exchange fields, and token and sign are added to that same map,
        // so the map must accept new entries.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/exchange",map));

        return mIUsercenterApi.exchangeIntegration(map)
                .map(new ResultUnwrapper<IntegrationExchangeInfo>())
                .onErrorResumeNext(new ErrorHandler<IntegrationExchangeInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 兑换申请详情
     */
    public static Observable<IntegrationExchangeOneInfo> getMyExchangOne(String log_id) {

        // log_id picks a single exchange record; it is signed together with the token.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("log_id",log_id);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Goods/getMyExchangeOne",map));

        return mIUsercenterApi.fetchExchangeRecord(map)
                .map(new ResultUnwrapper<IntegrationExchangeOneInfo>())
                .onErrorResumeNext(new ErrorHandler<IntegrationExchangeOneInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /*
    * 上传用户头像
    * */
    public static Observable<UploadImage> getUploadImage(String user_id, String imageData) {
        // Uses signMap with token, imagedata and user_id, then passes the same three values and
        // the sign as separate arguments. The whole image payload therefore goes to getSign as
        // well as into the request.
        signMap.clear();
        signMap.put("token",getToken());
        signMap.put("imagedata",imageData);
        signMap.put("user_id",user_id);

        String s = SignUtils.getSign("http://server.example/upload/Upload/uploadImage", signMap);
        return mIUploadApi.uploadImage(s, getToken(), imageData, user_id)
                .map(new ResultUnwrapper<UploadImage>())
                .onErrorResumeNext(new ErrorHandler<UploadImage>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     *   上传头像
     */
    public static Observable<UploadImage> postUploadHeadImage(Map<String,Object> map) {
        // Form variant of the avatar upload: the caller's map plus token is signed against the
        // same upload path that getUploadImage uses and is sent through uploadImageForm.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/upload/Upload/uploadImage",map));

        return mIUploadApi.uploadImageForm(map)
                .map(new ResultUnwrapper<UploadImage>())
                .onErrorResumeNext(new ErrorHandler<UploadImage>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *   上传图片
     */

    public static Observable<List<UploadImage>> postUploadImage(Map<String,Object> map) {

        // Returns the uploaded results as one list of UploadImage entries rather than splitting
        // them.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/upload/Upload/upload_image",map));

        return mIUploadApi.uploadImageList(map)
                .map(new ResultUnwrapper<List<UploadImage>>())
                .onErrorResumeNext(new ErrorHandler<List<UploadImage>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *   上传文件
     */

    public static Observable<UploadFile> postUploadFile(Map<String,Object> map) {

        // Same pattern as postUploadImage, with a single UploadFile result.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/upload/Upload/upload_file",map));

        return mIUploadApi.uploadFile(map)
                .map(new ResultUnwrapper<UploadFile>())
                .onErrorResumeNext(new ErrorHandler<UploadFile>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 直播添加PPT
     */

    public static Observable<List<UploadImage>> AddPptImage(Map<String, Object> map) {
        // The caller's entries go into signMap first and token after, so a token key supplied by
        // the caller is replaced by the stored token. After signing, sign is put into signMap as
        // well, and a new HashMap copy is sent. The copy keeps this request's parameters fixed
        // even if another method clears signMap before the request runs.
        signMap.clear();
        signMap.putAll(map);

        signMap.put("token",getToken());

        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/addLessonPpt", signMap);

        signMap.put("sign",s);

        return mILessonLiveApi.addLessonPpt(new HashMap<String, Object>(signMap))
                .map(new ResultUnwrapper<List<UploadImage>>())
                .onErrorResumeNext(new ErrorHandler<List<UploadImage>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 直播删除PPT
     */

    public static Observable<DeletePpt> deletePptImage(Map<String, Object> map) {

        // Here the token is put before the caller's entries, so a token key in map replaces the
        // stored one. Otherwise this follows the same copy-and-send pattern as AddPptImage.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.putAll(map);

        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/deleteLessonPpt", signMap);

        signMap.put("sign",s);

        return mILessonLiveApi.deleteLessonPpt(new HashMap<String, Object>(signMap))
                .map(new ResultUnwrapper<DeletePpt>())
                .onErrorResumeNext(new ErrorHandler<DeletePpt>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 点赞课程
     */

    public static Observable<PraiseLessonInfo> getPraiseLesson(Map<String, Object> map) {
        // Token first, then the caller's entries, then sign. The map sent to praiseLesson is a
        // separate copy of signMap.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.putAll(map);

        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/praiseLesson", signMap);
        signMap.put("sign",s);

        return mILessonLiveApi.praiseLesson(new HashMap<String, Object>(signMap))
                .map(new ResultUnwrapper<PraiseLessonInfo>())
                .onErrorResumeNext(new ErrorHandler<PraiseLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 评论和分享课程
     */

    public static Observable<RemarkCommonInfo> getMarkLesson(Map<String, Object> map) {
        // Same ordering and copying as getPraiseLesson; the signed path and remarkLesson produce a
        // RemarkCommonInfo.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.putAll(map);

        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/mrakLesson", signMap);
        signMap.put("sign",s);

        return mILessonLiveApi.remarkLesson(new HashMap<String, Object>(signMap))
                .map(new ResultUnwrapper<RemarkCommonInfo>())
                .onErrorResumeNext(new ErrorHandler<RemarkCommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户发布课程
     */
    public static Observable<AddLessonInfo> getAddLesson(Map<String, Object> map) {
        // Adds token and sign to the caller's map and sends it through sUserService, so the
        // caller's map holds the sign afterwards.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lesson/addLesson", map));

        return sUserService.addLesson(map)
                .map(new ResultUnwrapper<AddLessonInfo>())
                .onErrorResumeNext(new ErrorHandler<AddLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布观点新闻
     * i  0  发布 1  编辑
     */

    public static Observable<AddArticleInfo> getAddArticle(int i, Map<String, Object> map) {

        // i == 0 publishes a new article and any other value edits one. The path given to getSign
        // and the service method are picked by the same comparison.
        map.put("token",getToken());

        String url =i == 0 ? "http://server.example/article/Article/addArticle":"http://server.example/article/Article/editArticle";

        Observable<AddArticleInfo> addArticleObservable;

        // The sign is computed once, after token is in the map and before the branch, so both
        // branches send the same signed map.
        map.put("sign",SignUtils.getSign(url, map));
        if (i == 0){
            addArticleObservable =sUserService.addArticle(map)
                    .map(new ResultUnwrapper<AddArticleInfo>())
                    .onErrorResumeNext(new ErrorHandler<AddArticleInfo>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{
            addArticleObservable =sUserService.editArticle(map)
                    .map(new ResultUnwrapper<AddArticleInfo>())
                    .onErrorResumeNext(new ErrorHandler<AddArticleInfo>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return addArticleObservable;
    }

    /**
     * 完善用户资料
     */
    public static Observable<UserExtendFieldsInfo> getUserExtendFieldsInfo() {
        // Token-only request signed through signMap; the sign and the token are passed as separate
        // arguments.
        signMap.clear();
        signMap.put("token",getToken());
        String s = SignUtils.getSign("http://server.example/user/User/getUserExtendFields", signMap);

        return mIUserApi.fetchUserExtendFields(s, getToken())
                .map(new ResultUnwrapper<UserExtendFieldsInfo>())
                .onErrorResumeNext(new ErrorHandler<UserExtendFieldsInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证旧手机的验证码
     */
    public static Observable<CommonInfo> getCheckMobileCode(String mobile,String mobile_code) {
        // token, mobile and mobile_code are signed together and then passed as separate arguments
        // next to the sign.
        signMap.clear();
        signMap.put("token",getToken());
        signMap.put("mobile",mobile);
        signMap.put("mobile_code",mobile_code);
        String s = SignUtils.getSign("http://server.example/user/User/checkMobileCode", signMap);

        return mIUserApi.checkMobileCode(s, getToken(), mobile, mobile_code)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改绑定手机
     */
    public static Observable<CommonInfo> getModifyMobile(String mobile,String mobile_code) {
        // Same three parameters and the same signing as getCheckMobileCode, but sent to the
        // modifyMobile endpoint.
        signMap.clear();
        signMap.put("token",getToken());
        signMap.put("mobile",mobile);
        signMap.put("mobile_code",mobile_code);
        String s = SignUtils.getSign("http://server.example/user/User/modifyMobile", signMap);

        return mIUserApi.modifyMobile(s, getToken(), mobile, mobile_code)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 完善用户信息
     */
    public static Observable<PerfectInfo> getPerfect(Map<String,Object> map) {
        // Signs and sends the caller's map after adding the token.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/user/User/perfect",map));

        return mIUserApi.perfectUser(map)
                .map(new ResultUnwrapper<PerfectInfo>())
                .onErrorResumeNext(new ErrorHandler<PerfectInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关注吧发表举报
     */

    public static Observable<ReportInfo> getReport(Map<String, Object> map) {
        // The caller supplies the report fields; token and sign are added in place and the map is
        // sent through the user API proxy.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/article/Article/report",map));

        return mIUserApi.reportArticle(map)
                .map(new ResultUnwrapper<ReportInfo>())
                .onErrorResumeNext(new ErrorHandler<ReportInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取应用启动
     */

    public static Observable<AppLogoInfo> getAppLogo() {
        // No parameters: signMap is cleared and passed empty to getSign, so the request carries
        // only the sign.
        signMap.clear();

        String s = SignUtils.getSign("http://server.example/index/Index/appData", signMap);

        return sUserService.getAppData(s)
                .map(new ResultUnwrapper<AppLogoInfo>())
                .onErrorResumeNext(new ErrorHandler<AppLogoInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取导航列表
     */
    public static Observable<List<HomeInfo>> getNavList(String cat_id) {
        // signMap is cleared and left empty, so getSign and the request see nothing beyond the
        // endpoint path.
        signMap.clear();

        String s = SignUtils.getSign("http://server.example/index/Index/getButtonNavList", signMap);

        return sUserService.getButtonNavList(s)
                .map(new ResultUnwrapper<List<HomeInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<HomeInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取城市列表
     */
    public static Observable<CityListInfo> getCityList() {
        // Token-only map; the CityListInfo result is delivered whole.
        Map<String,Object> map;
        map = new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/index/Index/getCityList",map));

        return sUserService.getCityList(map)
                .map(new ResultUnwrapper<CityListInfo>())
                .onErrorResumeNext(new ErrorHandler<CityListInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取资讯关注列表
     * type  0 新闻  1 课程
     */
    public static Observable<List<NewsTypesInfo>> getArticleType(int type) {
        // type 0 signs against the article type list and calls getArticleTypeList; any other value
        // uses the lesson type list. Both branches sign an empty signMap and yield the same
        // List<NewsTypesInfo>.
        signMap.clear();

        Observable<List<NewsTypesInfo>> newsTypesObservable;
        if (type == 0){
            String s = SignUtils.getSign("http://server.example/index/Index/getArticleTypeList", signMap);
            newsTypesObservable = sUserService.getArticleTypeList(s)
                    .map(new ResultUnwrapper<List<NewsTypesInfo>>())
                    .onErrorResumeNext(new ErrorHandler<List<NewsTypesInfo>>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{
            String s = SignUtils.getSign("http://server.example/index/Index/getLessonTypeList", signMap);
            newsTypesObservable = sUserService.getLessonTypeList(s)
                    .map(new ResultUnwrapper<List<NewsTypesInfo>>())
                    .onErrorResumeNext(new ErrorHandler<List<NewsTypesInfo>>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return newsTypesObservable;
    }

    /**
     * 获取文章类型列表
     */
    public static Observable<List<NewsTypesInfo>> getArticleTypeFollowList() {
        // Token-only; the followed article categories arrive as one list.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/article/Article/getArticleTypeFollowList",map));

        return sUserService.getArticleTypeFollowList(map)
                .map(new ResultUnwrapper<List<NewsTypesInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<NewsTypesInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取课程类型列表
     */
    public static Observable<List<LessonsTypesInfo>> getLessonTypeFollowList() {
        // Lesson counterpart of getArticleTypeFollowList, decoded as LessonsTypesInfo.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lesson/getLessonTypeFollowList",map));

        return sUserService.getLessonTypeFollowList(map)
                .map(new ResultUnwrapper<List<LessonsTypesInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<LessonsTypesInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关注或者取消资讯关注
     * type  0 新闻  1 课程
     */
    public static Observable<ArticleTypeFollowInfo> setArticleTypeFollow(int type,String category_id) {
        // type 0 changes the follow state of an article category and any other value that of a
        // lesson category. category_id and the token are signed, and the signed path and the
        // service call are chosen by the same test.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("category_id",category_id);

        String url = type == 0 ? "http://server.example/article/Article/setArticleTypeFollow" : "http://server.example/lesson/Lesson/setLessonTypeFollow";

        map.put("sign",SignUtils.getSign(url,map));

        Observable<ArticleTypeFollowInfo> articleTypeFollowInfoObservable;
        if (type == 0){
            articleTypeFollowInfoObservable = sUserService.setArticleTypeFollow(map)
                    .map(new ResultUnwrapper<ArticleTypeFollowInfo>())
                    .onErrorResumeNext(new ErrorHandler<ArticleTypeFollowInfo>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{
            articleTypeFollowInfoObservable = sUserService.setLessonTypeFollow(map)
                    .map(new ResultUnwrapper<ArticleTypeFollowInfo>())
                    .onErrorResumeNext(new ErrorHandler<ArticleTypeFollowInfo>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return articleTypeFollowInfoObservable;
    }



    /**
     *  获取观点列表
     */

    public static Observable<ViewPointInfo>  getViewPointList(String uid, int index) {

        // getSign gets token, uid (an empty string when uid is null or empty), index as a string
        // and a "legnth" entry of "10". The service call receives token, the same uid, index, and
        // the int 10 as separate arguments. _flatMapViewPoint then emits the returned articles one
        // at a time. Changing the page size means changing both the "10" string here and the
        // literal in the call.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("uid",!TextUtils.isEmpty(uid)?uid:"");
        signMap.put("index",index+"");
        signMap.put("legnth","10");

        String s = SignUtils.getSign("http://server.example/usercenter/Article/getList", signMap);

        return mIUsercenterApi.fetchArticleList(s, getToken(),
                !TextUtils.isEmpty(uid)?uid:"",
                index, 10)
                .map(new ResultUnwrapper<List<ViewPointInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<ViewPointInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapViewPoint());

    }

    /**
     * 用户微课
     */
    public static Observable<VideoListInfo>  getVideoList(String uid, int index) {

        // Same signing and paging shape as getViewPointList, for the user's lessons;
        // _flatMapVideoList emits them one by one.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("uid",!TextUtils.isEmpty(uid)?uid:"");
        signMap.put("index",index+"");
        signMap.put("legnth","10");

        String s = SignUtils.getSign("http://server.example/usercenter/Lesson/getList", signMap);

        return mIUsercenterApi.fetchLessonList(s, getToken(),
                !TextUtils.isEmpty(uid)?uid:"",
                index, 10)
                .map(new ResultUnwrapper<List<VideoListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<VideoListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapVideoList());
    }

    /**
     * 获取轮播列表
     */

    public static Observable<List<SliderInfo>> getSliderList(String cid) {
        // cid is optional and left out when empty. No token is added, so the sent map may hold
        // only sign.
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(cid)){
            map.put("cid",cid);
        }

        map.put("sign",SignUtils.getSign("http://server.example/index/Index/sliderList",map));

        return sUserService.getSliderList(map)
                .map(new ResultUnwrapper<List<SliderInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<SliderInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取文章列表
     * @param category
     * @param keyword
     * @param index
     * @return
     */
    public static Observable<NewsInfo> getNewsList(String category, String keyword, int index) {

        // A null or empty category or keyword becomes an empty string in both the signed map and
        // the call, so both are always present. For example, category null, keyword "rate" and
        // index 2 put token, category "", keyword "rate", index "2" and legnth "10" into signMap
        // and call the service with index 2 and 10. _flatMapNews then emits each NewsInfo
        // separately.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("category",!TextUtils.isEmpty(category)?category:"");
        signMap.put("keyword",!TextUtils.isEmpty(keyword)?keyword:"");
        signMap.put("index",index+"");
        signMap.put("legnth","10");

        String s = SignUtils.getSign("http://server.example/article/Article/getArticleList", signMap);

        return sUserService.getArticleList(s, getToken(),
                !TextUtils.isEmpty(category)?category:"",
                !TextUtils.isEmpty(keyword)?keyword:"",
                index, 10)
                .map(new ResultUnwrapper<List<NewsInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<NewsInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapNews());
    }


    /**
     * 获取课程列表
     * @param category
     * @param keyword
     * @param index
     * @return
     */
    public static Observable<LessonInfo> getLessonList(String category, String keyword, int index) {

        // Lesson version of getNewsList with the same handling of empty values; _flatMapLesson
        // emits each LessonInfo.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("category",!TextUtils.isEmpty(category)?category:"");
        signMap.put("keyword",!TextUtils.isEmpty(keyword)?keyword:"");
        signMap.put("index",index+"");
        signMap.put("legnth","10");

        String s = SignUtils.getSign("http://server.example/lesson/Lesson/getLessonList", signMap);

        return sUserService.getLessonList(s, getToken(),
                !TextUtils.isEmpty(category)?category:"",
                !TextUtils.isEmpty(keyword)?keyword:"",
                index, 10)
                .map(new ResultUnwrapper<List<LessonInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<LessonInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapLesson());
    }

    /**
     * 获取课程详情
     * @param lesson_id
     * @return
     */
    public static Observable<LessonDetailInfo> getLessonDetail(String lesson_id) {
        // token and lesson_id are signed through signMap and then passed individually next to the
        // sign.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("lesson_id",lesson_id);

        String s = SignUtils.getSign("http://server.example/lesson/Lesson/getLessonDetail", signMap);
        return sUserService.getLessonDetail(s, getToken(), lesson_id)
                .map(new ResultUnwrapper<LessonDetailInfo>())
                .onErrorResumeNext(new ErrorHandler<LessonDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 课程提醒
     * @param lesson_id
     * @return
     */
    public static Observable<RemindInfo> getLessonRemind(String lesson_id) {
        // Same two parameters and signing as getLessonDetail, sent to the remind endpoint.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("lesson_id",lesson_id);

        String s = SignUtils.getSign("http://server.example/lesson/Lesson/remind", signMap);
        return sUserService.remindLesson(s, getToken(), lesson_id)
                .map(new ResultUnwrapper<RemindInfo>())
                .onErrorResumeNext(new ErrorHandler<RemindInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查课程密码
     * @return
     */
    public static Observable<LessonPasswordInfo> getLessonCheckPassword(Map<String,Object> map) {

        // Reads the token straight from preferences rather than through getToken, so mToken is not
        // updated; the value sent is the same stored token.
        map.put("token", PrefUtils.getString("token"));

        map.put("sign", SignUtils.getSign("http://server.example/lesson/Lesson/checkLessonPassword", map));

        return sUserService.checkLessonPassword(map)
                .map(new ResultUnwrapper<LessonPasswordInfo>())
                .onErrorResumeNext(new ErrorHandler<LessonPasswordInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取文章内容
     * @param
     * @return
     */
    public static Observable<NewsDetailInfo> getNewsDetail(String article_id) {
        // Signed with token and article_id through signMap; the service gets the sign, the token
        // and article_id as separate arguments.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("article_id",article_id);

        String s = SignUtils.getSign("http://server.example/article/Article/getArticleDetail", signMap);
        return sUserService.getArticleDetail(s,getToken(),article_id)
                .map(new ResultUnwrapper<NewsDetailInfo>())
                .onErrorResumeNext(new ErrorHandler<NewsDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取文章附件类型
     * @param
     * @return
     */
    public static Observable<ArticleFileTypeInfo> getArticleFileType(String article_id) {
        // Same parameters and signing as getNewsDetail, sent to the file-type endpoint.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("article_id",article_id);

        String s = SignUtils.getSign("http://server.example/article/Article/getArticleFileType", signMap);
        return sUserService.getArticleFileType(s,getToken(),article_id)
                .map(new ResultUnwrapper<ArticleFileTypeInfo>())
                .onErrorResumeNext(new ErrorHandler<ArticleFileTypeInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 文章点赞
     */

    public static Observable<PraiseInfo> getNewsDetailPraise(String article_id) {
        // Same token plus article_id signing as getNewsDetail, sent to the praise endpoint.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("article_id",article_id);

        String s = SignUtils.getSign("http://server.example/article/Article/praise", signMap);
        return sUserService.praiseArticle(s,getToken(),article_id)
                .map(new ResultUnwrapper<PraiseInfo>())
                .onErrorResumeNext(new ErrorHandler<PraiseInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 文章评论列表
     * @param
     * @return
     */
    public static Observable<RemarkInfo> getNewsDetailRemark(String article_id) {
        // Same token plus article_id signing, sent to the remark endpoint; the result is a single
        // RemarkInfo.
        signMap.clear();

        signMap.put("token",getToken());
        signMap.put("article_id",article_id);

        String s = SignUtils.getSign("http://server.example/article/Article/remark", signMap);
        return sUserService.remarkArticle(s,getToken(),article_id)
                .map(new ResultUnwrapper<RemarkInfo>())
                .onErrorResumeNext(new ErrorHandler<RemarkInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取相关文章列表
     */
    public static Observable<RelatedArticleInfo> getRelatedArticleList(String article_id) {
        // article_id is left out when empty. _flatMapNewArticles splits the result after
        // observeOn, and Observable.from emits on the thread it is called on, so each item still
        // arrives on the main thread.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        if (!TextUtils.isEmpty(article_id)){
            map.put("article_id",article_id);
        }
        map.put("sign",SignUtils.getSign("http://server.example/article/Article/getRelatedArticleList",map));

        return mIUsercenterApi.fetchRelatedArticles(map)
                .map(new ResultUnwrapper<List<RelatedArticleInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<RelatedArticleInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapNewArticles());
    }
    /**
     * 获取相关课程列表
     */
    public static Observable<List<RelatedLessonInfo>> getRelatedLessonList(String lesson_id) {
        // lesson_id is left out when empty. Unlike the related-article call, this list is
        // delivered whole.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        if (!TextUtils.isEmpty(lesson_id)){
            map.put("lesson_id",lesson_id);
        }
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lesson/getRelatedLessonList",map));

        return mILessonLiveApi.fetchRelatedLessonList(map)
                .map(new ResultUnwrapper<List<RelatedLessonInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<RelatedLessonInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 直播微课详情
     */

    public static Observable<LessonLivewInfo> getLessonLiveDetail(String lesson_id) {
        // The sign is computed while the map holds only token and lesson_id. Putting those two
        // keys again writes the same values, so sign is the only new key in what is sent.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        String s = SignUtils.getSign("http://server.example/lesson/Lessonlive/getLessonDetail", map);
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        map.put("sign",s);
        return mILessonLiveApi.fetchLessonDetail(map)
                .map(new ResultUnwrapper<LessonLivewInfo>())
                .onErrorResumeNext(new ErrorHandler<LessonLivewInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除文章
     */
    public static Observable<DelteArticleInfo> delArticle(String article_id) {
        // Signed against the user-center delete path, but sent through sUserService with token,
        // article_id and sign.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("article_id",article_id);
        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Article/delArticle",map));

        return sUserService.deleteArticle(map)
                .map(new ResultUnwrapper<DelteArticleInfo>())
                .onErrorResumeNext(new ErrorHandler<DelteArticleInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除用户课程
     */

    public static Observable<DeleteLessonInfo> deleteLesson(String lesson_id) {
        // Signed against the lesson delete path, but sent through the user-center proxy with
        // token, lesson_id and sign.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lesson/deleteLesson",map));

        return mIUsercenterApi.deleteLesson(map)
                .map(new ResultUnwrapper<DeleteLessonInfo>())
                .onErrorResumeNext(new ErrorHandler<DeleteLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 关于我们
     */

    public static Observable<AboutInfo> getAbout() {
        // Token-only request; the AboutInfo result is delivered once.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/HospiInfo/getAbout",map));

        return mIUsercenterApi.fetchAbout(map)
                .map(new ResultUnwrapper<AboutInfo>())
                .onErrorResumeNext(new ErrorHandler<AboutInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 开启直播
     */
    public static Observable<StartLessonInfo> getStartLesson(String lesson_id) {
        // token and lesson_id are signed and sent to the live start endpoint; the StartLessonInfo
        // result is emitted once.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lessonlive/start",map));

        return mILessonLiveApi.startLesson(map)
                .map(new ResultUnwrapper<StartLessonInfo>())
                .onErrorResumeNext(new ErrorHandler<StartLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 结束直播
     */
    public static Observable<FinishLesson> getFinishLesson(String lesson_id) {
        // Counterpart of getStartLesson using the finish endpoint and the FinishLesson result
        // type.
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("lesson_id",lesson_id);
        map.put("sign",SignUtils.getSign("http://server.example/lesson/Lessonlive/finish",map));

        return mILessonLiveApi.finishLesson(map)
                .map(new ResultUnwrapper<FinishLesson>())
                .onErrorResumeNext(new ErrorHandler<FinishLesson>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     *心跳
     */
    public static Observable<HeartbeatInfo> getHeartbeat(Map<String,Object> map) {

        // Reads the token directly from preferences. token and sign are written into the caller's
        // map, so a map reused for repeated heartbeats still holds the previous sign when the next
        // one is computed.
        map.put("token", PrefUtils.getString("token"));

        map.put("sign", SignUtils.getSign("http://server.example/csr/CsrNew/heartbeat", map));

        return mICsrApi.sendHeartbeat(map)
                .map(new ResultUnwrapper<HeartbeatInfo>())
                .onErrorResumeNext(new ErrorHandler<HeartbeatInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *新消息
     */
    public static Observable<NewMsgInfo> getNewMsg(Map<String,Object> map) {

        // _flatMapNewMsgInfo emits the new messages one by one; a poll that returns an empty list
        // completes without any onNext.
        map.put("token", PrefUtils.getString("token"));

        map.put("sign", SignUtils.getSign("http://server.example/csr/CsrNew/getnewmsg", map));

        return mICsrApi.fetchNewMessages(map)
                .map(new ResultUnwrapper<List<NewMsgInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<NewMsgInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapNewMsgInfo());
    }

    /**
     *房间状态信息
     */
    public static Observable<RoomStatusInfo> getRoomStatus(Map<String,Object> map) {

        // Token read directly from preferences; the caller's map is signed and sent, and a single
        // RoomStatusInfo comes back.
        map.put("token", PrefUtils.getString("token"));

        map.put("sign", SignUtils.getSign("http://server.example/csr/Csr/getroomstatus", map));

        return mICsrApi.fetchRoomStatus(map)
                .map(new ResultUnwrapper<RoomStatusInfo>())
                .onErrorResumeNext(new ErrorHandler<RoomStatusInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *检查更新
     */
    public static Observable<VersionInfo> getCheckVersion(String update_version) {
        // update_version is sent under the key "version" together with the token.
        Map<String,Object> map;
        map = new HashMap<>();
        map.put("token",getToken());
        map.put("version", update_version);

        map.put("sign", SignUtils.getSign("http://server.example/index/Index/checkVersion", map));

        return sUserService.checkVersion(map)
                .map(new ResultUnwrapper<VersionInfo>())
                .onErrorResumeNext(new ErrorHandler<VersionInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 发送问题
     * @param map
     * @return
     */
    public static Observable<CommonInfo> sendmsg(Map<String, Object> map) {

        // Token read directly from preferences; the caller's message fields are signed and sent,
        // and the reply is a plain CommonInfo.
        map.put("token", PrefUtils.getString("token"));
        map.put("sign",SignUtils.getSign("http://server.example/csr/CsrNew/sendmsg",map));

        return mICsrApi.sendMessage(map)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送反馈
     */

    public static Observable<FeedBackFaqInfo> sendFeed(Map<String,Object> map) {

        // Adds the token from getToken and the sign to the caller's map, then sends it through the
        // feedback proxy.
        map.put("token", getToken());

        map.put("sign",SignUtils.getSign("http://server.example/feed/Feed/sendFeed",map));

        return mIFeedBackApi.sendFeedback(map)
                .map(new ResultUnwrapper<FeedBackFaqInfo>())
                .onErrorResumeNext(new ErrorHandler<FeedBackFaqInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取心跳信息
     * @param map
     * @return
     */
    public static Observable<CommonInfo> getHeartInfo(Map<String, Object> map) {

        // Uses getToken rather than reading preferences directly and returns a plain CommonInfo
        // from the getinfo endpoint.
        map.put("token", getToken());

        map.put("sign",SignUtils.getSign("http://server.example/csr/CsrNew/getinfo",map));

        return mICsrApi.fetchInfo(map)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取反馈问题列表
     */

    public static Observable<FeedBackFaqInfo> getFeedBackFaqList() {
        // The list passes through _flatMapFeedBackFAQInfo, which puts a fixed welcome entry at the
        // front. Subscribers therefore always get at least one item, even when the server returns
        // none.
        Map<String,Object> map;
        map = new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/feed/Feed/getlist",map));

        return mIFeedBackApi.fetchFeedbackList(map)
                .map(new ResultUnwrapper<List<FeedBackFaqInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<FeedBackFaqInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapFeedBackFAQInfo());
    }


    /**
     * 取消收藏
     */

    public static Observable<CommonInfo> getCancelMark(String mark_id) {
        // mark_id identifies the collection entry to remove; it is signed together with the token.
        Map<String,Object> map;
        map = new HashMap<>();

        map.put("token",getToken());

        map.put("mark_id",mark_id);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/MyMark/cancelMark",map));

        return mIUsercenterApi.cancelCollect(map)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除消息
     */

    public static Observable<CommonInfo> getRemoveMessage(String message_id) {
        // message_id identifies the message to remove; it is signed together with the token.
        Map<String,Object> map;
        map = new HashMap<>();

        map.put("token",getToken());

        map.put("message_id",message_id);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Message/removeMessage",map));

        return mIUsercenterApi.removeMessage(map)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传经纬度
     */
    public static Observable<CommonInfo> getSetposition(Map<String, Object> map) {

        // Sends whatever the caller's map holds, plus token and sign, through sUserService.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/position/Index/setposition",map));

        return sUserService.setPosition(map)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *  获取吧友帖子列表
     *
     *  0 吧友问题
     *  1 用户中心
     */

    public static Observable<CirclesListInfo> getCricleList(int type,String targetId, int index){
        // type 0 lists posts filtered by label and any other value lists one user's posts.
        // label_id is left out when targetId is empty or "0", which gives the unfiltered list;
        // user_id is left out only when empty. Here length is the string "10" while index stays an
        // int. For example, type 0, targetId "0" and index 1 sign token, index 1 and length "10"
        // against the cricle path. Each post is then emitted separately by _flatMapCricle.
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

        return type == 0 ? mICricleApi.fetchCricleList(map)
                .map(new ResultUnwrapper<List<CirclesListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<CirclesListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapCricle()) : mICricleApi.fetchUserCricleList(map)
                .map(new ResultUnwrapper<List<CirclesListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<CirclesListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapCricle());
    }


    /**
     * 獲取吧友详情
     */
    public static Observable<CirclesDetailInfo> getCricleDetail(String circleId) {

        // The post id is sent under the key "cricle_id" together with the token.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("cricle_id",circleId);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleDetail",map));

        return mICricleApi.fetchCricleDetail(map)
                .map(new ResultUnwrapper<CirclesDetailInfo>())
                .onErrorResumeNext(new ErrorHandler<CirclesDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 话题标签分类描述
     */

    public static Observable<List<NewsTypeInfo>> getCricleLabelFollow() {

        // Token-only request; the followed labels arrive as one list of NewsTypeInfo.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleLabelFollow",map));

        return mICricleApi.fetchCricleLabelFollow(map)
                .map(new ResultUnwrapper<List<NewsTypeInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<NewsTypeInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取吧友列表标签
     */
    public static Observable<List<NewsTypeInfo>> getCricleLabel() {

        // Token-only request to the label path; decoded as a list of NewsTypeInfo.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleLabel",map));

        return mICricleApi.fetchCricleLabels(map)
                .map(new ResultUnwrapper<List<NewsTypeInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<NewsTypeInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 选择发布的话题标签
     */
    public static Observable<List<LablesTypeInfo>> getCricleSelectLabel() {

        // Signs against the same label path as getCricleLabel, but calls a different service
        // method and decodes the list as LablesTypeInfo.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleLabel",map));

        return mICricleApi.fetchCricleLabelTypes(map)
                .map(new ResultUnwrapper<List<LablesTypeInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<LablesTypeInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关注或取消话题
     */
    public static Observable<NewsTagTypeInfo> setCricleLabelFollow(String labelId) {
        // There is a single endpoint here; only label_id and the token are signed and sent, and
        // nothing in this method chooses between following and unfollowing.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("label_id",labelId);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/setCricleLabelFollow",map));

        return mICricleApi.setCricleLabelFollow(map)
                .map(new ResultUnwrapper<NewsTagTypeInfo>())
                .onErrorResumeNext(new ErrorHandler<NewsTagTypeInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 发表吧友帖子图片/语音
     */

    public static Observable<AddCricleInfo> addCricle( Map<String,Object> map, List<MultipartBody.Part> files) {
        // The caller's map, with token added, goes to getSign. Only cricle_type, label_id,
        // cricle_content, token and sign become multipart text parts, so any other entries are
        // passed to getSign but not sent. Each of the three keys read below must hold a String, or
        // the cast throws ClassCastException. The files list supplies the media parts.
        map.put("token",getToken());
        String s = SignUtils.getSign("http://server.example/cricle/Cricle/addCricle", map);

        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        String cricle_type       = (String) map.get("cricle_type");
        String label_id          = (String) map.get("label_id");
        String cricle_content    = (String) map.get("cricle_content");


        requestBodyMap.put("sign",                    convertToRequestBody(s));
        requestBodyMap.put("cricle_type",             convertToRequestBody(cricle_type));
        requestBodyMap.put("label_id",                convertToRequestBody(label_id));
        requestBodyMap.put("cricle_content",          convertToRequestBody(cricle_content));
        requestBodyMap.put("token",                   convertToRequestBody(getToken()));

        return mICricleApi.addCricleMultipart(requestBodyMap,files)
                .map(new ResultUnwrapper<AddCricleInfo>())
                .onErrorResumeNext(new ErrorHandler<AddCricleInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发表吧友帖子视频
     */

    public static Observable<AddCricleInfo> addCricleVideo( Map<String,Object> map, List<MultipartBody.Part> files) {
        // Same as addCricle, plus cricle_files, which is read from the map, cast to String and
        // sent as one more text part.
        map.put("token",getToken());
        String s = SignUtils.getSign("http://server.example/cricle/Cricle/addCricle", map);

        Map<String, RequestBody> requestBodyMap = new HashMap<>();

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

        return mICricleApi.addCricleMultipart(requestBodyMap,files)
                .map(new ResultUnwrapper<AddCricleInfo>())
                .onErrorResumeNext(new ErrorHandler<AddCricleInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 点赞帖子
     */

    public static Observable<PraiseCommonInfo> getPraiseCricle(String cricle_id) {

        // cricle_id identifies the post to praise; it is signed together with the token.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("cricle_id",cricle_id);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/praiseCricle",map));

        return mICricleApi.praiseCricle(map)
                .map(new ResultUnwrapper<PraiseCommonInfo>())
                .onErrorResumeNext(new ErrorHandler<PraiseCommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 点赞帖子评论
     */

    public static Observable<PraiseCommonInfo> getPraiseCricleComment(String content_id) {

        // The comment is identified by content_id, which is signed together with the token.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("content_id",content_id);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/praiseCricleComment",map));

        return mICricleApi.praiseCricleComment(map)
                .map(new ResultUnwrapper<PraiseCommonInfo>())
                .onErrorResumeNext(new ErrorHandler<PraiseCommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取吧友帖子评论列表
     */

    public static Observable<List<CirclesDetailListInfo>> getCricleCommentList(String cricle_id,String comment_id,int index) {
        // cricle_id decides the endpoint. A non-empty id lists that post's comments from the
        // cricle path; an empty one lists comments from the user-center path with no cricle_id
        // key. comment_id is added only when non-empty, and length is the string "10" as in
        // getCricleList. The list is delivered whole, not split.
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

        return !TextUtils.isEmpty(cricle_id)?mICricleApi.fetchCricleCommentList(map)
                .map(new ResultUnwrapper<List<CirclesDetailListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<CirclesDetailListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) : mICricleApi.fetchUserCricleCommentList(map)
                .map(new ResultUnwrapper<List<CirclesDetailListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<CirclesDetailListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 帖子评论
     */

    public static Observable<CirclesDetailListInfo> getCommentCricle( Map<String, Object> map) {
        // Adds the token and the sign to the caller's comment fields. The created comment comes
        // back as a single CirclesDetailListInfo.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/commentCricle",map));

        return mICricleApi.commentCricle(map)
                .map(new ResultUnwrapper<CirclesDetailListInfo>())
                .onErrorResumeNext(new ErrorHandler<CirclesDetailListInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 帖子转发
     */
    public static Observable<RemarkCommonInfo> getRemarkCricle(String id) {

        // Sends the post id under cricle_id to the remark path.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("cricle_id",id);

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/remarkCricle",map));

        return mICricleApi.remarkCricle(map)
                .map(new ResultUnwrapper<RemarkCommonInfo>())
                .onErrorResumeNext(new ErrorHandler<RemarkCommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     *  发表吧友文本
     */

    public static Observable<AddCricleInfo> addCricleText( Map<String, Object> map) {

        // Text-only posting to the same addCricle path as the multipart variants. Here the whole
        // map is sent as form fields through addCricleForm, so every entry is both signed and
        // sent.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/addCricle",map));

        return mICricleApi.addCricleForm(map)
                .map(new ResultUnwrapper<AddCricleInfo>())
                .onErrorResumeNext(new ErrorHandler<AddCricleInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 吧友评论详情
     */
    public static Observable<CricleCommentDetailInfo> getCricleCommentDetail( Map<String, Object> map) {

        // The caller's map identifies the comment; token and sign are added in place before
        // sending.
        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/cricle/Cricle/getCricleCommentDetail",map));

        return mICricleApi.fetchCricleCommentDetail(map)
                .map(new ResultUnwrapper<CricleCommentDetailInfo>())
                .onErrorResumeNext(new ErrorHandler<CricleCommentDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    
    /**
     * 删除吧友帖子
     */

    public static Observable<CommonInfo> getDeleteCricle(String cricle_id) {

        // Signed against the user-center delete path and sent through the cricle proxy.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());
        map.put("cricle_id",cricle_id);

        map.put("sign",SignUtils.getSign("http://server.example/usercenter/Cricle/deleteCricle",map));

        return mICricleApi.deleteCricle(map)
                .map(new ResultUnwrapper<CommonInfo>())
                .onErrorResumeNext(new ErrorHandler<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * 获取吧友轮播活动列表
     */

    public static Observable<OneActivityInfo> getOneActivity() {

        // Token-only request; one OneActivityInfo is emitted.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("sign",SignUtils.getSign("http://server.example/activity/Activity/getOneActivity",map));

        return mIActivityApi.getOneActivity(map)
                .map(new ResultUnwrapper<OneActivityInfo>())
                .onErrorResumeNext(new ErrorHandler<OneActivityInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取吧友活动列表
     * type  0 主页活动  1 我的活动
     */

    public static Observable<List<ActivityListInfo>> getActivityList(int index,int type) {

        // type 0 signs against and requests the general activity list; any other value requests
        // the user's own list. length is the int 10, and pages arrive as whole lists.
        Map<String,Object> map;
        map= new HashMap<>();

        map.put("token",getToken());

        map.put("index",index);
        map.put("length",10);

        map.put("sign",SignUtils.getSign(type==0 ? "http://server.example/activity/Activity/getActivityList":
                "http://server.example/activity/Activity/getUserActivityList",map));

        return  type == 0 ? mIActivityApi.getActivityList(map)
                .map(new ResultUnwrapper<List<ActivityListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<ActivityListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) : mIActivityApi.getUserActivityList(map)
                .map(new ResultUnwrapper<List<ActivityListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<ActivityListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 成绩获取
     */
    public static Observable<List<RecordListInfo>> getRecordList(String tools_id) {

        // tools_id selects the records returned; it is signed together with the token.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("tools_id",tools_id);
        map.put("sign",SignUtils.getSign("http://server.example/wap/ToolsRecord/getRecordList", map));

        return mIToolsRecord.fetchRecordList(map)
                .map(new ResultUnwrapper<List<RecordListInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<RecordListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加成绩记录
     */
    public static Observable<AddRecordInfo> addRecord(int i, Map<String, Object> map) {

        // Adds token and sign to the caller's map and posts it to the addRecord endpoint.
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/wap/ToolsRecord/addRecord", map));

        return mIToolsRecord.addToolsRecord(map)
                .map(new ResultUnwrapper<AddRecordInfo>())
                .onErrorResumeNext(new ErrorHandler<AddRecordInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取工具列表
     */

    public static Observable<List<ToolsDetailInfo>> getToolsList() {

        // Includes a fixed format value of "json", which is signed and sent along with the token.
        Map<String,Object> map = new HashMap<>();

        map.put("token",getToken());
        map.put("format","json");

        map.put("sign",SignUtils.getSign("http://server.example/wap/Tools/getToolsList", map));

        return mIToolsRecord.fetchToolsList(map)
                .map(new ResultUnwrapper<List<ToolsDetailInfo>>())
                .onErrorResumeNext(new ErrorHandler<List<ToolsDetailInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取分享详情
     * @param map
     * @return
     */
    public static Observable<ToolsDetailShareInfo> getShareDetail(Map<String, Object> map) {

        // The caller's map identifies the tool; token and sign are added in place.
        map.put("token",getToken());
        map.put("sign",SignUtils.getSign("http://server.example/wap/Tools/detail", map));

        return mIToolsRecord.fetchToolsDetail(map)
                .map(new ResultUnwrapper<ToolsDetailShareInfo>())
                .onErrorResumeNext(new ErrorHandler<ToolsDetailShareInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转化成员输送给订阅者
     */
    private static Func1<List<NewsInfo>, Observable<NewsInfo>> _flatMapNews() {
        // Used with flatMap to turn a one-list result into an Observable that emits each element
        // in list order and then completes. An empty list completes at once without any onNext.
        return new Func1<List<NewsInfo>, Observable<NewsInfo>>() {


            @Override
            public Observable<NewsInfo> call(List<NewsInfo> newsInfos) {
                return Observable.from(newsInfos);
            }
        };
    }

    /**
     * Same element-by-element expansion for related articles; getRelatedArticleList applies it.
     */
    private static Func1<List<RelatedArticleInfo>, Observable<RelatedArticleInfo>> _flatMapNewArticles() {
        return new Func1<List<RelatedArticleInfo>, Observable<RelatedArticleInfo>>() {


            @Override
            public Observable<RelatedArticleInfo> call(List<RelatedArticleInfo> newsInfos) {
                return Observable.from(newsInfos);
            }
        };
    }

    /**
     * Same expansion for lessons; getLessonList applies it.
     */
    private static Func1<List<LessonInfo>, Observable<LessonInfo>> _flatMapLesson() {
        return new Func1<List<LessonInfo>, Observable<LessonInfo>>() {


            @Override
            public Observable<LessonInfo> call(List<LessonInfo> newsInfos) {
                return Observable.from(newsInfos);
            }
        };
    }

    /**
     * Same expansion for messages; getMessageList applies it, which is why that method returns
     * single MessageListInfo items.
     */
    private static Func1<List<MessageListInfo>, Observable<MessageListInfo>> _flatMapMessage() {
        return new Func1<List<MessageListInfo>, Observable<MessageListInfo>>() {

            @Override
            public Observable<MessageListInfo> call(List<MessageListInfo> messages) {
                return Observable.from(messages);
            }

        };
    }

    /**
     * Same expansion for post comments, emitting each CirclesDetailListInfo in order.
     */
    private static Func1<List<CirclesDetailListInfo>, Observable<CirclesDetailListInfo>> _flatMapComment() {
        return new Func1<List<CirclesDetailListInfo>, Observable<CirclesDetailListInfo>>() {

            @Override
            public Observable<CirclesDetailListInfo> call(List<CirclesDetailListInfo> messages) {
                return Observable.from(messages);
            }

        };
    }

    /**
     * Same expansion for collected items; getCollectsList applies it.
     */
    private static Func1<List<MineCollectsInfo>, Observable<MineCollectsInfo>> _flatMapCollects() {
        return new Func1<List<MineCollectsInfo>, Observable<MineCollectsInfo>>() {

            @Override
            public Observable<MineCollectsInfo> call(List<MineCollectsInfo> messages) {
                return Observable.from(messages);
            }

        };
    }

    /**
     * Same expansion for activities, emitting each ActivityListInfo in order.
     */
    private static Func1<List<ActivityListInfo>, Observable<ActivityListInfo>> _flatMapActivitys() {
        return new Func1<List<ActivityListInfo>, Observable<ActivityListInfo>>() {

            @Override
            public Observable<ActivityListInfo> call(List<ActivityListInfo> messages) {
                return Observable.from(messages);
            }

        };
    }

    /**
     * Same expansion for type entries, emitting each NewsTypesInfo in order.
     */
    private static Func1<List<NewsTypesInfo>, Observable<NewsTypesInfo>> _flatMapNewsTypes() {
        return new Func1<List<NewsTypesInfo>, Observable<NewsTypesInfo>>() {

            @Override
            public Observable<NewsTypesInfo> call(List<NewsTypesInfo> messages) {
                return Observable.from(messages);
            }

        };
    }

    /**
     * Same expansion for articles in a user's list; getViewPointList applies it.
     */
    private static Func1<List<ViewPointInfo>, Observable<ViewPointInfo>> _flatMapViewPoint() {
        return new Func1<List<ViewPointInfo>, Observable<ViewPointInfo>>() {

            @Override
            public Observable<ViewPointInfo> call(List<ViewPointInfo> messages) {
                return Observable.from(messages);
            }

        };
    }

    /**
     * Same expansion for a user's lessons; getVideoList applies it.
     */
    private static Func1<List<VideoListInfo>, Observable<VideoListInfo>> _flatMapVideoList() {
        return new Func1<List<VideoListInfo>, Observable<VideoListInfo>>() {

            @Override
            public Observable<VideoListInfo> call(List<VideoListInfo> messages) {
                return Observable.from(messages);
            }

        };
    }

    /**
     * Same expansion for customer-service messages; getNewMsg applies it.
     */
    private static Func1<List<NewMsgInfo>,Observable<NewMsgInfo>> _flatMapNewMsgInfo() {
        return new Func1<List<NewMsgInfo>,Observable<NewMsgInfo>>() {

            @Override
            public Observable<NewMsgInfo> call(List<NewMsgInfo> messages) {
                return Observable.from(messages);
            }

        };
    }
    /**
     * Behaves the same as _flatMapNewArticles for RelatedArticleInfo lists.
     */
    private static Func1<List<RelatedArticleInfo>,Observable<RelatedArticleInfo>> _flatMapRelatedArticleInfo() {
        return new Func1<List<RelatedArticleInfo>,Observable<RelatedArticleInfo>>() {

            @Override
            public Observable<RelatedArticleInfo> call(List<RelatedArticleInfo> messages) {
                return Observable.from(messages);
            }

        };
    }
    /**
     * Unlike the other helpers, this one changes the list before emitting it.
     */
    private static Func1<List<FeedBackFaqInfo>,Observable<FeedBackFaqInfo>> _flatMapFeedBackFAQInfo() {
        return new Func1<List<FeedBackFaqInfo>,Observable<FeedBackFaqInfo>>() {

            @Override
            public Observable<FeedBackFaqInfo> call(List<FeedBackFaqInfo> messages) {

                // A new local entry with an empty add_time, type 1 and a fixed greeting is built
                // on every call, so each emission starts with its own instance.
                FeedBackFaqInfo info = new FeedBackFaqInfo();
                info.setAdd_time("");
                info.setContent("你好，欢迎反馈！反馈时请附上界面显示截屏，可以便于我们查看问题噢~");
                info.setType(1);

                // add(0, ...) inserts into the list received from the server and shifts the
                // existing entries back by one, so that list must accept insertion. For a server
                // list of 3 entries, the subscriber gets 4 onNext calls, the greeting first.
                messages.add(0,info);

                return Observable.from(messages);
            }


        };
    }
    /**
     * Same element-by-element expansion for label lists of NewsTypeInfo.
     */
    private static Func1<List<NewsTypeInfo>,Observable<NewsTypeInfo>> _flatMapCricleLabelFollowList() {
        return new Func1<List<NewsTypeInfo>,Observable<NewsTypeInfo>>() {

            @Override
            public Observable<NewsTypeInfo> call(List<NewsTypeInfo> messages) {
                return Observable.from(messages);
            }

        };
    }
    /**
     * Same expansion for post lists; both branches of getCricleList apply it.
     */
    private static Func1<List<CirclesListInfo>,Observable<CirclesListInfo>> _flatMapCricle() {
        return new Func1<List<CirclesListInfo>,Observable<CirclesListInfo>>() {

            @Override
            public Observable<CirclesListInfo> call(List<CirclesListInfo> messages) {
                return Observable.from(messages);
            }

        };
    }
    /**
     * Empties the map passed in; the isEmpty check only skips the clear for a map that already has
     * no entries.
     */
    private static void _flatCommon(Map<String,Object> signMap){
        if (!signMap.isEmpty()){
            signMap.clear();
        }

    }

    /**
     * 检查服务端是否成功返回
     */
    private static class ResultUnwrapper<T> implements Func1<CommonResult<T>,T>{

        /**
         * The first operator in every chain here: it maps the decoded envelope to its payload or
         * fails the stream.
         */
        @Override
        public T call(CommonResult<T> response) {
            return unwrapResult(response);
        }

        public T unwrapResult(CommonResult<T> response){
            // Success needs both code == 200 and status true. For example, code 200 with status
            // false, or status true with code 500, throws ServerException with the code and info.
            // Because the exception is thrown inside map, RxJava delivers it downstream as an
            // error, where ErrorHandler converts it. On success, result is returned as it is, null
            // included.
            if (response.code == 200 && response.status){
                return response.result;
            }
            throw new ServerException(response.code,response.info);
        }
    }

    /**
     * 捕获异常
     */

    private static class ErrorHandler<T> implements Func1<Throwable, Observable<T>> {

        /**
         * Placed after ResultUnwrapper, so it sees both transport failures and the ServerException
         * from unsuccessful envelopes.
         */
        @Override
        public Observable<T> call(Throwable throwable) {

            // Prints the stack trace, then replaces the failed stream with Observable.error of
            // whatever ExceptionEngine.handleException returns. Subscribers receive that converted
            // throwable in onError; the error is neither swallowed nor retried here.
            throwable.printStackTrace();
            return Observable.error(ExceptionEngine.handleException(throwable));

        }
    }
}
