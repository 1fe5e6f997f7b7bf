/*
 * Keeps a global network type current and fans out connectivity changes. On each connectivity
 * broadcast it stores NetworkUtils' result in HxyjwApplication.networkType, then calls every
 * listener in the static list.
 */
package com.selviro.brocast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.upgrade.network.NetworkUtils;

import java.util.ArrayList;

/**
 * 网络连接监听类
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private static String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Static and shared by all receiver instances. Callers add and remove entries directly, and
     * onReceive iterates it, so onNetworkChanged must not modify the list.
     */
    public static ArrayList<NetworkChangeListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(CONNECTIVITY_ACTION)) {
            // Stored before the listeners run, so any listener that reads networkType sees the new
            // value.
            HxyjwApplication.networkType = NetworkUtils.getNetworkType(context);
            if (listeners.size() > 0) {// 通知所有监听者
                for (NetworkChangeListener listener : listeners) {
                    listener.onNetworkChanged();
                }
            }
        }
    }

    /**
     * 网络变化接口
     */
    public interface NetworkChangeListener {
        void onNetworkChanged();
    }
}
