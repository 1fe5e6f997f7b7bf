/*
 * Keeps the signed-in user's LoginInfo and the app's AppLogoInfo as whole objects in AnyPref under
 * fixed keys. It offers one getter per field, and each getter reads the stored object again on
 * every call and falls back to a default when nothing is stored or the field is empty. Both save
 * methods clear the old entry before writing the new one. init wipes the local database stores,
 * calls ActivityStack.finishAll(), resets the token and first-run flags in PrefUtils and removes
 * the login entry.
 */
package com.selviro.brocast.utils;

import android.text.TextUtils;
import android.util.Log;

import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.dao.ChatMessageStore;
import com.selviro.brocast.dao.ChatRoomNumberStore;
import com.selviro.brocast.dao.DataBeanStore;
import com.selviro.brocast.dao.ExtBeanStore;
import com.selviro.brocast.dao.HomeReadBeanStore;
import com.selviro.brocast.utils.activity.ActivityStack;

import net.nashlegend.anypref.AnyPref;
import net.nashlegend.anypref.SharedPrefs;

/**
 * 应用偏好设置处理工具
 */
public class PrefStore {

    public static final String EMPTY = "";
    public static final String ONE = "1";
    /**
     * AnyPref stores each object under one of these keys; getCityAnyPrefs uses CITY_ANY_KEY for a
     * separate prefs set.
     */
    public static final String LOGIN_INFO_KEY = "LoginInfo";
    public static final String HOME_INFO_KEY = "HomeInfo";
    public static final String APP_LOGO_KEY = "AppLogoInfo";
    public static final String CITY_ANY_KEY = "CityAnyInfo";


    /**
     * Database stores created lazily by init() and kept in static fields, so later init() calls
     * reuse them.
     */
    private static ChatMessageStore dataManager;
    private static ExtBeanStore cacheManager;
    private static ChatRoomNumberStore syncManager;
    private static DataBeanStore settingsManager;
    private static HomeReadBeanStore appManager;
    /**
     * Theme colour that getColor() returns when no AppLogoInfo or no colour is stored.
     */
    private static final String DEFAULT_COLOR = "#e52f7c";

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(LoginInfo LoginInfo) {
        // A null argument leaves the stored entry untouched. Otherwise clearLoginInfo() runs
        // before AnyPref.put is called with the new object under LOGIN_INFO_KEY.
        if (LoginInfo != null) {
            clearLoginInfo();
            AnyPref.put(LoginInfo, LOGIN_INFO_KEY);
        }
    }

    /**
     * 保存LOGO信息
     */
    public static void saveAppLogo(AppLogoInfo logoInfo) {
        // Same rule as saveLoginInfo: a null argument keeps the stored logo info, and otherwise
        // the old entry is cleared before AnyPref.put writes the new one.
        if (logoInfo != null) {
            clearAppLogo();
            AnyPref.put(logoInfo, APP_LOGO_KEY);
        }
    }

    public static LoginInfo getLoginInfo() {
        // Unlike the field getters below, this passes AnyPref's result straight through with no
        // default.
        return AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
    }

    public static void clearAppLogo() {
        AnyPref.clear(AppLogoInfo.class, APP_LOGO_KEY);
    }

    /**
     * 清除登录信息
     */
    public static void clearLoginInfo() {
        AnyPref.clear(LoginInfo.class, LOGIN_INFO_KEY);
    }


    /**
     * 清空本地数据、关闭页面并清除登录信息
     */
    public static void init() {
        // The four stores are created together, so checking dataManager alone decides whether all
        // four exist.
        if (dataManager == null) {
            dataManager = new ChatMessageStore();
            cacheManager = new ExtBeanStore();
            settingsManager = new DataBeanStore();
            syncManager = new ChatRoomNumberStore();
        }
        // appManager is created separately, and its deleteAll() runs only in the call that creates
        // it, while the four stores below are cleared on every init() call.
        if (appManager == null) {
            appManager = new HomeReadBeanStore();
            appManager.deleteAll();
        }
        // Always true by this point, since the first block creates dataManager when it was null.
        if (dataManager != null) {
            dataManager.deleteAll();
            cacheManager.deleteAll();
            settingsManager.deleteAll();
            syncManager.deleteAll();
        }
        // After the local data is cleared, the steps run in this order: finish activities, blank
        // the PrefUtils token that UrlParser.buildUrl appends, reset the first-run integration
        // flag, then remove LoginInfo, which sends getToken() and the other login getters back to
        // their defaults.
        ActivityStack.getInstance().finishAll();
        PrefUtils.putString("token", "");
        PrefUtils.putBoolean("isFirst_system_integration", true);
        PrefStore.clearLoginInfo();
    }

    /**
     * 是否是当前用户
     */
    public static boolean isCurrentUser(String uid) {
        boolean content = false;
        // A null or empty uid is rejected first, so a signed-out state, where getUserId() returns
        // "", never counts as a match.
        if (!TextUtils.isEmpty(uid)) {
            Log.e("mUserid", uid + "");
            Log.e("mUseridm", PrefStore.getUserId() + "");
            if (uid.equals(PrefStore.getUserId())) {//获取个人ID
                content = true;
            }
        }
        return content;
    }

    public static String getUserId() {
        String userId = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        // TextUtils.isEmpty treats null and "" alike, so either one gives the default; most
        // getters below repeat this check.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUser_id())) {
            userId = loginInfo.getUser_id();
        }
        return userId;
    }

    public static String getHospitalId() {
        // The hospital ID comes from LoginInfo, while getHospitalName() reads AppLogoInfo.
        String userId = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getHospital_id())) {
            userId = loginInfo.getHospital_id();
        }
        return userId;
    }

    public static String getIsAnonymous() {
        //获得匿名开关的状态
        // Read from PrefUtils rather than from LoginInfo, defaulting to "0", so clearing the login
        // does not change it.
        return PrefUtils.getString("is_anonymous", "0");
    }

    //引导过没有 流程的提示
    public static String getIsFinish() {
        // Defaults to "0" rather than "" when no login or no flag is stored.
        String isFinish = "0";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getIsfinish())) {
            isFinish = loginInfo.getIsfinish();
        }
        return isFinish;
    }

    public static String getMobile() {
        String mobile = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getMobile())) {
            mobile = loginInfo.getMobile();
        }
        return mobile;
    }

    public static int getMustToComplete() {
        int status = 0;
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        // An int field needs no empty check; with no stored login the result is 0.
        if (loginInfo != null) {
            status = loginInfo.getMust_to_complete();
            Log.e("must_to_complete",status+"");
        }
        return status;
    }

    public static String getMoneyCount() {
        String userId = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getMoney_count())) {
            userId = loginInfo.getMoney_count();
        }
        return userId;
    }

    public static int getTodaySignin() {
        int userId = 0;
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        if (loginInfo != null) {
            userId = loginInfo.getToday_is_signin();
        }
        return userId;
    }

    public static String getToken() {
        String userId = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        // This is the token inside LoginInfo. The "token" key in PrefUtils, used by
        // UrlParser.buildUrl, is stored separately, and init() sets it to "".
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken())) {
            userId = loginInfo.getToken();
        }
        return userId;
    }

    public static String getUuid() {
        String uuid = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUuid())) {
            uuid = loginInfo.getUuid();
        }
        return uuid;
    }

    public static String getNickname() {
        String userId = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getNickname())) {
            userId = loginInfo.getNickname();
        }
        return userId;
    }

    public static String getAvatarUrl() {
        String userId = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, LOGIN_INFO_KEY);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAvatar_url())) {
            userId = loginInfo.getAvatar_url();
        }
        return userId;
    }

    public static void setMoneyCount(String money) {
        // Writes only the money_count entry in the prefs set named by LOGIN_INFO_KEY, instead of
        // saving a whole LoginInfo through AnyPref.put.
        AnyPref.getPrefs(LOGIN_INFO_KEY).putString("money_count", money);
    }

    /**
     * 主题色值
     */
    public static String getColor() {
        // Starts from DEFAULT_COLOR, so a missing or empty colour still gives a usable value.
        String color = DEFAULT_COLOR;
        // Each AppLogoInfo getter loads the object from AnyPref again, so a saveAppLogo() call
        // shows up on the next read, with no cache here to refresh.
        AppLogoInfo appInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getColor())) {
            color = appInfo.getColor();
        }
        return color;
    }

    /**
     * 标语
     */
    public static String getSlogan() {
        String slogan = "";
        AppLogoInfo appInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getSlogan())) {
            slogan = appInfo.getSlogan();
        }
        return slogan;
    }

    public static String getAppName() {
        String appName = "";
        AppLogoInfo appInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getApp_name())) {
            appName = appInfo.getApp_name();
        }
        return appName;
    }

    public static String getHospitalName() {
        String name = "";
        AppLogoInfo hospInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (hospInfo != null && !TextUtils.isEmpty(hospInfo.getHospital_name())) {
            name = hospInfo.getHospital_name();
        }
        return name;
    }


    public static String getImAuth() {
        // Defaults to "0" when the value is missing or empty, as getToolsKey() does.
        String imAuth = "0";
        AppLogoInfo hospInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (hospInfo != null && !TextUtils.isEmpty(hospInfo.getIm_auth())) {
            imAuth = hospInfo.getIm_auth();
        }
        return imAuth;
    }

    /**
     * 获取存储的CataId
     */
    public static String getCataid() {
        String cataid = "";
        AppLogoInfo hospInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (hospInfo != null && !TextUtils.isEmpty(hospInfo.getCataid())) {
            cataid = hospInfo.getCataid();
        }
        return cataid;
    }

    /**
     * 获取水印
     */
    public static String getWatermark() {
        String watermark = "";
        AppLogoInfo hospInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (hospInfo != null && !TextUtils.isEmpty(hospInfo.getWatermark())) {
            watermark = hospInfo.getWatermark();
        }
        return watermark;
    }

    //可能为空的cataId
    public static String getCataidRaw() {
        String cataid = "";
        AppLogoInfo hospInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        // Unlike getCataid(), this has no emptiness check, so the stored value comes back as it
        // is, null included.
        if (hospInfo != null) {
            cataid = hospInfo.getCataid();
        }
        return cataid;
    }

    public static String getMoneyName() {
        String name = "";
        AppLogoInfo hospInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (hospInfo != null && !TextUtils.isEmpty(hospInfo.getMoney_name())) {
            name = hospInfo.getMoney_name();
        }
        return name;
    }

    public static int getDirectingProjectKey() {
        int passKey = 0;
        // Int fields such as this key fall back to 0 when no AppLogoInfo is stored.
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null) {
            passKey = logoInfo.getDirecting_project_key();
        }
        return passKey;
    }

    public static String getLogo() {
        String logo = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getLogo())) {
            logo = logoInfo.getLogo();
        }
        return logo;
    }

    public static String getPraiseBgChecked() {
        String logo = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getPraise_bg_checked())) {
            logo = logoInfo.getPraise_bg_checked();
        }
        return logo;
    }

    public static String getToolsKey() {
        String logo = "0";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getTools_key())) {
            logo = logoInfo.getTools_key();
        }
        return logo;
    }

    //点赞背景图
    public static String getPraiseBg() {
        String praiseBg = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getPraise_bg())) {
            praiseBg = logoInfo.getPraise_bg();
        }
        return praiseBg;
    }

    //签到key
    public static int getDirectingSigninKey() {
        int directingKey = 0;
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null) {
            directingKey = logoInfo.getDirecting_signin_key();
        }
        return directingKey;
    }

    //IM网页地址
    public static String getHtmlImUrl() {
        String htmlUrl = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null) {
            // No emptiness check here, so a null field comes back as null rather than "".
            htmlUrl = logoInfo.getHtml_im_url();
        }
        return htmlUrl;
    }

    //获取 收藏背景
    public static String getCollectBgChecked() {
        String collectBgChecked = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getCollect_bg_checked())) {
            collectBgChecked = logoInfo.getCollect_bg_checked();
        }
        return collectBgChecked;
    }

    //获取 分享背景
    public static String getShareBgChecked() {
        String shareBgChecked = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getShare_bg_checked())) {
            shareBgChecked = logoInfo.getShare_bg_checked();
        }
        return shareBgChecked;
    }

    //获取 收藏背景
    public static String getCollectBg() {
        String collectBg = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getCollect_bg())) {
            collectBg = logoInfo.getCollect_bg();
        }
        return collectBg;
    }

    public static String getLogoRaw() {
        String logo = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null) {
            // Raw counterpart of getLogo(): it returns the field unchanged, null or empty
            // included.
            logo = logoInfo.getLogo();
        }
        return logo;
    }

    public static String getFlickerImage() {
        String logo = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getFlicker_image())) {
            logo = logoInfo.getFlicker_image();
        }
        return logo;
    }

    public static String getTplModel() {
        String tplModel = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null && !TextUtils.isEmpty(logoInfo.getTpl_model())) {
            tplModel = logoInfo.getTpl_model();
        }
        return tplModel;
    }


    public static String getMailbox() {
        String mailbox = "";
        AppLogoInfo logoInfo = AnyPref.get(AppLogoInfo.class, APP_LOGO_KEY);
        if (logoInfo != null) {
            // No emptiness check, as in getHtmlImUrl().
            mailbox = logoInfo.getMailbox();
        }
        return mailbox;
    }

    /**
     *  城市选择
     */
    public static SharedPrefs getCityAnyPrefs() {
        // Returns the SharedPrefs for CITY_ANY_KEY, so callers read and write city entries
        // directly instead of through a stored object.
        return AnyPref.getPrefs(CITY_ANY_KEY);
    }


}
