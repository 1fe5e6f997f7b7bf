/*
 * Sets the icon and label of a praise, collect or share action button, or only the icon of a
 * floating action button, from a type code and a status. Each method stores an application context
 * in a shared static field and then posts the view update to a Handler on the calling thread, so
 * the views change on a later pass of that thread's message loop rather than during the call.
 * Icons come from PrefStore and are loaded by ImageLoader. A status of 1 selects the checked icon
 * and the theme color, and any other status selects the unchecked icon and a fixed color resource.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.ddz.floatingactionbutton.FloatingActionButton;
import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;

public class ButtonStateUtil {

    // 功能类型
    //点赞
    public static final int TYPE_PRAISE = 0;
    //收藏
    public static final int TYPE_COLLECT = 1;
    //分享
    public static final int TYPE_SHARE = 2;

    /**
     * Shared by both methods and overwritten on every call. The posted Runnables read it when they
     * run, not when they are posted, so a second call made before they run changes the context
     * they use.
     */
    public static Context appContext;

    /**
     * 设置资源图片
     *
     * @param context
     * @param tv
     * @param iv
     * @param path
     * @param currentStatus
     */
    public static void setActionButtonState(Context context, final TextView tv, final ImageView iv, final int path, final int currentStatus) {
        // Falls back to the application's static context when the caller passes null or a context
        // with no application context.
        appContext = context == null ? null : context.getApplicationContext();
        if (appContext == null) {
            appContext = HxyjwApplication.getAppContext();
        }
        // A path other than the three TYPE_ constants matches no case, so nothing is posted, but
        // appContext has still been replaced.
        switch (path) {
            //点赞
            case TYPE_PRAISE:
                // new Handler() binds to the calling thread's Looper, so this method must be
                // called from a thread that has one, normally the main thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 1 counts as checked; 0, -1 or any other value falls to the
                        // unchecked branch.
                        if (1 == currentStatus) {
                            ImageLoader.loadImage(appContext, PrefStore.getPraiseBgChecked(), iv, ImageOptions.getOptions(2));
                            tv.setText(R.string.tv_common_praise);
                            ViewUtils.applyThemeColor(tv);
                        } else {
                            ImageLoader.loadImage(appContext, PrefStore.getPraiseBg(), iv, ImageOptions.getOptions(2));
                            tv.setText(R.string.tv_common_unpraise);
                            // The unchecked state sets an explicit color because applyThemeColor
                            // is only applied in the checked branch; without this the label keeps
                            // whatever color it had before.
                            tv.setTextColor(appContext.getResources().getColor(R.color.common_buttom_light_black));
                        }
                    }
                });
                break;

            //收藏
            case TYPE_COLLECT:
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (1 == currentStatus) {
                            ImageLoader.loadImage(appContext, PrefStore.getCollectBgChecked(), iv, ImageOptions.getOptions(2));
                            tv.setText(R.string.tv_common_collect);
                            ViewUtils.applyThemeColor(tv);
                        } else {
                            ImageLoader.loadImage(appContext, PrefStore.getCollectBg(), iv, ImageOptions.getOptions(2));
                            tv.setText(R.string.tv_common_uncollect);
                            tv.setTextColor(appContext.getResources().getColor(R.color.common_buttom_light_black));
                        }
                    }
                });
                break;

            //分享
            case TYPE_SHARE:
                // Share has no unchecked state: currentStatus is ignored and the checked icon and
                // theme color are always applied.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.loadImage(appContext, PrefStore.getShareBgChecked(), iv, ImageOptions.getOptions(2));
                        tv.setText(R.string.tv_common_share);
                        ViewUtils.applyThemeColor(tv);
                    }
                });
                break;
        }
    }

    /**
     * 设置FloatingActionButton资源图片
     *
     * @param context
     * @param fab
     * @param path
     * @param currentStatus
     */
    public static void setActionFabState(Context context, final FloatingActionButton fab, final int path, final int currentStatus) {
        // Same context resolution as setActionButtonState, so both methods share and overwrite the
        // same static field.
        appContext = context == null ? null : context.getApplicationContext();
        if (appContext == null) {
            appContext = HxyjwApplication.getAppContext();
        }
        switch (path) {
            //点赞
            case TYPE_PRAISE:
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (1 == currentStatus) {
                            // The floating button has no label, so only the icon follows
                            // currentStatus, loaded with a different ImageOptions preset than the
                            // TextView variant.
                            ImageLoader.displayFabImage(appContext, PrefStore.getPraiseBgChecked(), fab, ImageOptions.getOptions(3));
                        } else {
                            ImageLoader.displayFabImage(appContext, PrefStore.getPraiseBg(), fab, ImageOptions.getOptions(3));
                        }
                    }
                });
                break;

            //收藏
            case TYPE_COLLECT:
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (1 == currentStatus) {
                            ImageLoader.displayFabImage(appContext, PrefStore.getCollectBgChecked(), fab, ImageOptions.getOptions(3));
                        } else {
                            ImageLoader.displayFabImage(appContext, PrefStore.getCollectBg(), fab, ImageOptions.getOptions(3));
                        }
                    }
                });
                break;

            //分享
            case TYPE_SHARE:
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.displayFabImage(appContext, PrefStore.getShareBgChecked(), fab, ImageOptions.getOptions(3));
                    }
                });
                break;
        }
    }

}
