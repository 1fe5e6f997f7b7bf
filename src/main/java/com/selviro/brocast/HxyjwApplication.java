/*
 * Runs one-time setup when the app process starts and keeps the context, the database session and
 * the dependency component in static fields for the rest of the app. onCreate stores the context
 * first. It then initialises preferences, toasts, networking and the DAO base, and opens a
 * writable database to build one session. That session and the shared RxBus go into the AppModule
 * that builds the component, and push registration runs last. The static getters return null until
 * onCreate has run.
 */
package com.selviro.brocast;

import android.app.Application;
import android.content.Context;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.DaoMaster;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.component.AppComponentImpl;
import com.selviro.brocast.component.ApplicationComponent;
import com.selviro.brocast.dao.BaseDao;
import com.selviro.brocast.db.helper.DbOpenHelper;
import com.selviro.brocast.di.module.AppModule;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import net.nashlegend.anypref.AnyPref;

/**
 * 应用入口：初始化偏好设置、提示、网络、数据库、事件总线、全局组件和推送
 */
public class HxyjwApplication extends Application {

    //数据库文件名
    private static final String DB_NAME = "xymly01.db";

    private static Context sContext;
    private static DaoSession sDaoSession;
    private static ApplicationComponent sAppComponent;

    //网络类型，网络变化时由 NetBroadcastReceiver 写入
    public static int networkType;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;

        AnyPref.init(this);
        ToastUtils.init(this);
        RetrofitService.init(this);
        BaseDao.initialize(this);

        // getWritableDatabase opens or creates the file here on the main thread; the same session
        // instance is passed to AppModule, so getDaoSession() and injected code share it.
        sDaoSession = new DaoMaster(new DbOpenHelper(this, DB_NAME, null).getWritableDatabase()).newSession();
        RxBus rxBus = RxBus.getInstance();
        sAppComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this, sDaoSession, rxBus))
                .build();

        initPush();
    }

    /**
     * 注册友盟推送，保存设备 token（接口请求时带上）
     */
    private void initPush() {
        // The token is saved only when the callback reports success; a failure leaves any earlier
        // saved token in place.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PrefUtils.putString("device_token", deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    public static ApplicationComponent getAppComponent() {
        return sAppComponent;
    }
}
