/*
 * Holds the backend's endpoint addresses as string constants and one helper that moves an address
 * onto a host given at run time. Most constants are built by joining a module base onto
 * API_BASE_URL, so changing the host prefix moves all of those endpoints at once;
 * DEFAULT_AVATAR_URL and SET_PAY_ORDER_URL are written out in full instead. ActivityApi and
 * ApiService put these constants into Retrofit @GET and @POST annotations, where an absolute URL
 * replaces the client's base URL for that one call. server(String) reads the brocast.server system
 * property on each call and keeps no state.
 */
package com.selviro.brocast.api.api;

/**
 * 接口地址集合
 */
public class ApiUrls {
    //API 接口地址
    public static final String API_HOST_PREFIX = "http://demo.api";

    public static final String API_BASE_URL = API_HOST_PREFIX + ".portal.example/";

    /**
     * 后台地址设置：-Dbrocast.server=http://127.0.0.1:8080/ 时，代码里的各个接口主机都按路径改发到该地址；未设置时不变
     */
    public static String server(String url) {
        // The property is read fresh on each call, so setting it later in the run changes later
        // results.
        String host = System.getProperty("brocast.server");
        // The prefix test uses the property text exactly as given, so passing an already rebased
        // address through again returns it unchanged.
        if (host == null || host.isEmpty() || url == null || url.startsWith(host)) return url;
        return host.replaceAll("/+$", "") + "/" + url.replaceFirst("^[a-zA-Z]+://[^/]*/?", "")
                .replace("{", "%7B").replace("}", "%7D").replace("[", "%5B").replace("]", "%5D").replace("|", "%7C"); // the local server takes only strict URIs
    }

    //默认的头像地址
    public static final String DEFAULT_AVATAR_URL = "http://demo.portal.example/Uploads/avatar/demo/demo.jpg";

    /**
     * H5 pages under the same host, built the same way as the API endpoints.
     */
    public static final String WAP_DIRECTING_URL = API_BASE_URL + "wap/Directing/index";

    public static final String WAP_SIGNIN_URL = API_BASE_URL + "wap/Signin/index";

    /**
     * Each module base ends with a slash so that method names can be appended directly.
     */
    public static final String ARTICLE_BASE_URL = API_BASE_URL + "article/Article/";

    /**
     * ApiService.getArticleList uses the relative path "article/Article/getArticleList" rather
     * than this constant, so it resolves against the Retrofit base URL and does not follow edits
     * made here.
     */
    public static final String ARTICLE_LIST_URL = ARTICLE_BASE_URL + "getArticleList";

    public static final String ARTICLE_DETAIL_URL = ARTICLE_BASE_URL + "getArticleDetail";

    /**
     * Used by ApiService.getArticleFileType as an absolute URL.
     */
    public static final String ARTICLE_FILE_TYPE_URL = ARTICLE_BASE_URL + "getArticleFileType";

    public static final String ARTICLE_PRAISE_URL = ARTICLE_BASE_URL + "praise";

    public static final String ARTICLE_REMARK_URL = ARTICLE_BASE_URL + "remark";

    /**
     * This and EDIT_ARTICLE_URL back form-encoded POST calls whose fields come from the caller's
     * map.
     */
    public static final String ADD_ARTICLE_URL = ARTICLE_BASE_URL + "addArticle";

    public static final String EDIT_ARTICLE_URL = ARTICLE_BASE_URL + "editArticle";

    public static final String ARTICLE_REPORT_URL = ARTICLE_BASE_URL + "report";

    public static final String RELATED_ARTICLE_LIST_URL = ARTICLE_BASE_URL + "getRelatedArticleList";

    /**
     * The set and list follow endpoints for article types have lesson-type counterparts under
     * LESSON_BASE_URL, and ApiService uses both pairs.
     */
    public static final String SET_ARTICLE_TYPE_FOLLOW_URL = ARTICLE_BASE_URL + "setArticleTypeFollow";

    public static final String ARTICLE_TYPE_FOLLOW_LIST_URL = ARTICLE_BASE_URL + "getArticleTypeFollowList";

    /**
     * Lesson detail, list and remind calls in ApiService use literal relative paths with this same
     * "lesson/Lesson/" segment instead of these constants.
     */
    public static final String LESSON_BASE_URL = API_BASE_URL + "lesson/Lesson/";

    public static final String ADD_LESSON_URL = LESSON_BASE_URL + "addLesson";

    public static final String LESSON_LIST_URL = LESSON_BASE_URL + "getLessonList";

    public static final String LESSON_DETAIL_URL = LESSON_BASE_URL + "getLessonDetail";

    public static final String LESSON_REMIND_URL = LESSON_BASE_URL + "remind";

    /**
     * Used by ApiService.checkLessonPassword with query parameters taken from a map.
     */
    public static final String CHECK_LESSON_PASSWORD_URL = LESSON_BASE_URL + "checkLessonPassword";

    public static final String DELETE_LESSON_URL = LESSON_BASE_URL + "deleteLesson";

    public static final String RELATED_LESSON_LIST_URL = LESSON_BASE_URL + "getRelatedLessonList";

    public static final String LESSON_TYPE_FOLLOW_LIST_URL = LESSON_BASE_URL + "getLessonTypeFollowList";

    public static final String SET_LESSON_TYPE_FOLLOW_URL = LESSON_BASE_URL + "setLessonTypeFollow";

    /**
     * A separate controller from "lesson/Lesson/"; LESSON_LIVE_DETAIL_URL repeats the method name
     * getLessonDetail but reaches a different path.
     */
    public static final String LESSON_LIVE_BASE_URL = API_BASE_URL + "lesson/Lessonlive/";

    public static final String LESSON_LIVE_DETAIL_URL = LESSON_LIVE_BASE_URL + "getLessonDetail";

    public static final String LESSON_LIVE_START_URL = LESSON_LIVE_BASE_URL + "start";

    public static final String LESSON_LIVE_FINISH_URL = LESSON_LIVE_BASE_URL + "finish";

    public static final String ADD_LESSON_PPT_URL = LESSON_LIVE_BASE_URL + "addLessonPpt";

    public static final String USER_JIAOYIBI_LOG_BASE_URL = API_BASE_URL + "usercenter/UserJiaoyibiLog/";

    public static final String USER_JIAOYIBI_LOG_LIST_URL = USER_JIAOYIBI_LOG_BASE_URL + "getList";

    public static final String HOSPI_INFO_BASE_URL = API_BASE_URL + "usercenter/HospiInfo/";

    public static final String MONEY_RULES_URL = HOSPI_INFO_BASE_URL + "getMoneyRules";

    public static final String HOSPI_ABOUT_URL = HOSPI_INFO_BASE_URL + "getAbout";

    public static final String MY_MARK_BASE_URL = API_BASE_URL + "usercenter/MyMark/";

    public static final String MY_MARK_LIST_URL = MY_MARK_BASE_URL + "getList";

    public static final String CANCEL_MARK_URL = MY_MARK_BASE_URL + "cancelMark";

    public static final String UPLOAD_BASE_URL = API_BASE_URL + "upload/Upload/";

    /**
     * Two image upload endpoints exist, one camel-case and one snake-case, and both share the same
     * upload base.
     */
    public static final String UPLOAD_IMAGE_URL = UPLOAD_BASE_URL + "uploadImage";

    public static final String UPLOAD_IMAGE_SNAKE_URL = UPLOAD_BASE_URL + "upload_image";

    public static final String UPLOAD_FILE_URL = UPLOAD_BASE_URL + "upload_file";

    /**
     * Two separate controllers, "csr/CsrNew/" and "csr/Csr/", each with its own base.
     */
    public static final String CSR_NEW_BASE_URL = API_BASE_URL + "csr/CsrNew/";

    public static final String CSR_NEW_INFO_URL = CSR_NEW_BASE_URL + "getinfo";

    public static final String CSR_HEARTBEAT_URL = CSR_NEW_BASE_URL + "heartbeat";

    public static final String CSR_NEW_MESSAGE_URL = CSR_NEW_BASE_URL + "getnewmsg";

    public static final String CSR_SEND_MESSAGE_URL = CSR_NEW_BASE_URL + "sendmsg";

    public static final String CSR_BASE_URL = API_BASE_URL + "csr/Csr/";

    public static final String CSR_ROOM_STATUS_URL = CSR_BASE_URL + "getroomstatus";

    public static final String CSR_SUBMIT_STATUS_URL = CSR_BASE_URL + "submitstatus";

    public static final String CSR_USER_OPERATE_URL = CSR_BASE_URL + "useroperate";

    public static final String WAP_DOWN_BASE_URL = API_BASE_URL + "wap/down/";

    public static final String WAP_QUESTION_LIST_URL = API_BASE_URL + "wap/Question/questionlist";

    public static final String WAP_ARTICLE_DETAIL_URL = API_BASE_URL + "wap/Article/detail";

    public static final String WAP_GOODS_DETAIL_URL = API_BASE_URL + "wap/Goods/detail";

    public static final String SHARE_RECORD_URL = API_BASE_URL + "share/Share/record";

    /**
     * These live-lesson endpoints spell out the "lesson/Lessonlive/" path instead of building on
     * LESSON_LIVE_BASE_URL, so they resolve to the same prefix but would not follow a change to
     * that base.
     */
    public static final String DELETE_LESSON_PPT_URL = API_BASE_URL + "lesson/Lessonlive/deleteLessonPpt";

    public static final String MARK_LESSON_URL = API_BASE_URL + "lesson/Lessonlive/mrakLesson";

    public static final String PRAISE_LESSON_URL = API_BASE_URL + "lesson/Lessonlive/praiseLesson";

    public static final String GAG_LIST_URL = API_BASE_URL + "lesson/Lessonlive/gagList";

    public static final String GAG_ALL_LESSON_USER_URL = API_BASE_URL + "lesson/Lessonlive/gagAllLessonUser";

    public static final String GAG_LESSON_URL = API_BASE_URL + "lesson/Lessonlive/gagLesson";

    public static final String LESSON_USER_LIST_URL = API_BASE_URL + "lesson/Lessonlive/getLessonUserList";

    /**
     * Suffixes added to this base carry their own controller segment, such as "Article/" or
     * "Cricle/".
     */
    public static final String USERCENTER_BASE_URL = API_BASE_URL + "usercenter/";

    public static final String USERCENTER_ARTICLE_LIST_URL = USERCENTER_BASE_URL + "Article/getList";

    public static final String USERCENTER_LESSON_LIST_URL = USERCENTER_BASE_URL + "Lesson/getList";

    /**
     * Used by ApiService.deleteArticle.
     */
    public static final String USERCENTER_DELETE_ARTICLE_URL = USERCENTER_BASE_URL + "Article/delArticle";

    public static final String USERCENTER_CRICLE_LIST_URL = USERCENTER_BASE_URL + "Cricle/getCricleList";

    public static final String USERCENTER_CRICLE_COMMENT_LIST_URL = USERCENTER_BASE_URL + "Cricle/getCricleCommentList";

    public static final String USERCENTER_DELETE_CRICLE_URL = USERCENTER_BASE_URL + "Cricle/deleteCricle";

    public static final String MY_FOLLOW_BASE_URL = USERCENTER_BASE_URL + "MyFollow/";

    public static final String FOLLOW_URL = MY_FOLLOW_BASE_URL + "follow";

    public static final String CANCEL_FOLLOW_URL = MY_FOLLOW_BASE_URL + "cancelFollow";

    public static final String FOLLOW_COUNT_URL = MY_FOLLOW_BASE_URL + "fCount";

    public static final String IDOL_LIST_URL = MY_FOLLOW_BASE_URL + "getIdolList";

    public static final String FAN_LIST_URL = MY_FOLLOW_BASE_URL + "getFanList";

    /**
     * Built directly from API_BASE_URL, which gives the same prefix as USERCENTER_BASE_URL +
     * "Goods/".
     */
    public static final String GOODS_BASE_URL = API_BASE_URL + "usercenter/Goods/";

    public static final String GOODS_LIST_URL = GOODS_BASE_URL + "getList";

    public static final String GOODS_DETAIL_URL = GOODS_BASE_URL + "getDetail";

    public static final String MY_EXCHANGE_LIST_URL = GOODS_BASE_URL + "getMyExchangeList";

    public static final String MY_EXCHANGE_ONE_URL = GOODS_BASE_URL + "getMyExchangeOne";

    public static final String EXCHANGE_URL = GOODS_BASE_URL + "exchange";

    /**
     * Spelled out in full, yet it shares the "activity/Activity/" prefix with ACTIVITY_BASE_URL
     * further down; ActivityApi.getUserActivityList uses it.
     */
    public static final String USER_ACTIVITY_LIST_URL = API_BASE_URL + "activity/Activity/getUserActivityList";

    public static final String USERTYPE_BASE_URL = API_BASE_URL + "usertype/Usertype/";

    public static final String USER_TYPE_LIST_URL = USERTYPE_BASE_URL + "getUserTypeList";

    /**
     * The only endpoint on another host, so changing API_HOST_PREFIX does not move it; it keeps a
     * trailing slash after the method name.
     */
    public static final String SET_PAY_ORDER_URL = "http://pay.portal.example/api/Order/setPayOrder/";

    public static final String WAP_TOOLS_BASE_URL = API_BASE_URL + "wap/Tools/";

    public static final String TOOLS_LIST_URL = WAP_TOOLS_BASE_URL + "getToolsList";

    public static final String TOOLS_DETAIL_URL = WAP_TOOLS_BASE_URL + "detail";

    public static final String TOOLS_RECORD_BASE_URL = API_BASE_URL + "wap/ToolsRecord/";

    public static final String ADD_TOOLS_RECORD_URL = TOOLS_RECORD_BASE_URL + "addRecord";

    public static final String TOOLS_RECORD_LIST_URL = TOOLS_RECORD_BASE_URL + "getRecordList";

    public static final String FEED_BASE_URL = API_BASE_URL + "feed/Feed/";

    public static final String SEND_FEED_URL = FEED_BASE_URL + "sendFeed";

    public static final String FEED_LIST_URL = FEED_BASE_URL + "getlist";

    /**
     * Message list, unread count, remove and read all share this user-center controller.
     */
    public static final String MESSAGE_BASE_URL = API_BASE_URL + "usercenter/Message/";

    public static final String MESSAGE_LIST_URL = MESSAGE_BASE_URL + "getMessageList";

    public static final String MESSAGE_UNREAD_COUNT_URL = MESSAGE_BASE_URL + "getMessageUnReadCount";

    public static final String REMOVE_MESSAGE_URL = MESSAGE_BASE_URL + "removeMessage";

    public static final String READ_MESSAGE_URL = MESSAGE_BASE_URL + "readMessage";

    public static final String POSITION_BASE_URL = API_BASE_URL + "position/Index/";

    /**
     * Used by ApiService.setPosition.
     */
    public static final String SET_POSITION_URL = POSITION_BASE_URL + "setposition";

    public static final String CRICLE_BASE_URL = API_BASE_URL + "cricle/Cricle/";

    public static final String CRICLE_LIST_URL = CRICLE_BASE_URL + "getCricleList";

    public static final String CRICLE_DETAIL_URL = CRICLE_BASE_URL + "getCricleDetail";

    public static final String CRICLE_LABEL_URL = CRICLE_BASE_URL + "getCricleLabel";

    public static final String SET_CRICLE_LABEL_FOLLOW_URL = CRICLE_BASE_URL + "setCricleLabelFollow";

    public static final String CRICLE_LABEL_FOLLOW_URL = CRICLE_BASE_URL + "getCricleLabelFollow";

    public static final String ADD_CRICLE_URL = CRICLE_BASE_URL + "addCricle";

    public static final String PRAISE_CRICLE_URL = CRICLE_BASE_URL + "praiseCricle";

    public static final String REMARK_CRICLE_URL = CRICLE_BASE_URL + "remarkCricle";

    public static final String CRICLE_COMMENT_LIST_URL = CRICLE_BASE_URL + "getCricleCommentList";

    public static final String COMMENT_CRICLE_URL = CRICLE_BASE_URL + "commentCricle";

    public static final String PRAISE_CRICLE_COMMENT_URL = CRICLE_BASE_URL + "praiseCricleComment";

    public static final String CRICLE_COMMENT_DETAIL_URL = CRICLE_BASE_URL + "getCricleCommentDetail";

    /**
     * ActivityApi uses ONE_ACTIVITY_URL and ACTIVITY_LIST_URL as absolute URLs.
     */
    public static final String ACTIVITY_BASE_URL = API_BASE_URL + "activity/Activity/";

    public static final String ONE_ACTIVITY_URL = ACTIVITY_BASE_URL + "getOneActivity";

    public static final String ACTIVITY_LIST_URL = ACTIVITY_BASE_URL + "getActivityList";

    /**
     * ApiService uses SLIDER_LIST_URL and CHECK_VERSION_URL from this group but literal relative
     * paths for appData, getButtonNavList, getArticleTypeList, getLessonTypeList and getCityList.
     */
    public static final String INDEX_BASE_URL = API_BASE_URL + "index/Index/";

    public static final String BUTTON_NAV_LIST_URL = INDEX_BASE_URL + "getButtonNavList";

    public static final String APP_DATA_URL = INDEX_BASE_URL + "appData";

    public static final String ARTICLE_TYPE_LIST_URL = INDEX_BASE_URL + "getArticleTypeList";

    public static final String LESSON_TYPE_LIST_URL = INDEX_BASE_URL + "getLessonTypeList";

    public static final String SLIDER_LIST_URL = INDEX_BASE_URL + "sliderList";

    public static final String CITY_LIST_URL = INDEX_BASE_URL + "getCityList";

    public static final String CHECK_VERSION_URL = INDEX_BASE_URL + "checkVersion";

    /**
     * The user profile, logout and mobile endpoints share this controller base.
     */
    public static final String USER_BASE_URL = API_BASE_URL + "user/User/";

    public static final String USER_EXTEND_FIELDS_URL = USER_BASE_URL + "getUserExtendFields";

    public static final String USER_PERFECT_URL = USER_BASE_URL + "perfect";

    public static final String USER_LOGOUT_URL = USER_BASE_URL + "logout";

    public static final String CHECK_MOBILE_CODE_URL = USER_BASE_URL + "checkMobileCode";

    public static final String MODIFY_MOBILE_URL = USER_BASE_URL + "modifyMobile";

    public static final String USER_INFO_URL = USER_BASE_URL + "getUserInfo";

    public static final String USER_DATA_URL = USER_BASE_URL + "getUserData";

    public static final String SET_USER_DATA_URL = USER_BASE_URL + "setUserDate";

    /**
     * Used by ApiService.login with sign, mobile and mobile_code query parameters.
     */
    public static final String LOGIN_URL = API_BASE_URL + "login/Login/login";

    /**
     * Used by ApiService.getAnonymousLogin, which sends only the sign parameter.
     */
    public static final String ANONYMOUS_LOGIN_URL = API_BASE_URL + "login/Login/anonymous";

    /**
     * Used by ApiService.sendSmsCode with sign and mobile query parameters.
     */
    public static final String SMS_SEND_CODE_URL = API_BASE_URL + "sms/Sms/sendCode";
}
