/*
 * Shows toasts and timed hints. show() keeps one shared Toast made with the Context given to
 * init(), so init() must run first. showTimedText drives a TextView with two Timers, and
 * showIntegrationToast puts a custom layout into a second shared Toast.
 */
package com.selviro.brocast.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selviro.brocast.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {

    private static Context appContext;
    protected static Toast textToast = null;
    protected static Toast integrationToast = null;
    /**
     * Holds the text last set on textToast; it stays null after the first call, which builds the
     * Toast without recording the message.
     */
    private static String lastMessage;
    private static long nowTime = 0;
    private static long lastShowTime = 0;

    private ToastUtils() {
        throw new RuntimeException("ToastUtils cannot be initialized!");
    }

    public static void init(Context context) {
        appContext = context;
    }

    public static void show(String showThis) {
        // Concatenating with "" turns a null argument into the text "null".
        String str = showThis + "";
        if (textToast == null) {
            textToast = Toast.makeText(appContext, str, Toast.LENGTH_SHORT);
            textToast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            nowTime = System.currentTimeMillis();
            // The same text as last time is shown again only when at least one millisecond has
            // passed, and new text replaces the Toast's text. Since the first call never sets
            // lastMessage, the second call always takes the setText branch.
            if (str.equals(lastMessage)) {
                if (nowTime - lastShowTime > 0) {
                    textToast.show();
                }
            } else {//如果不相同
                lastMessage = str;
                textToast.setText(str);
                textToast.show();
            }
            lastShowTime = nowTime;
        }
    }


    public static void showResId(int resId) {
        show(appContext.getString(resId));
    }

    public static void showTimedText(final Activity activity, final int resId, final TextView textView) {
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(resId);
                    }
                });
            }
        };
        // Fires at 0, 3000, 6000 and 9000 ms, and each run posts to the UI thread because a
        // TimerTask runs on the Timer's own thread.
        timer.schedule(timerTask, 0, 3000);
        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView.setVisibility(View.GONE);
                    }
                });
                // At 10000 ms the view is hidden and both Timers are cancelled, which ends their
                // threads.
                timer.cancel();
                timer2.cancel();
            }
        }, 10000);
    }

    /**
     * 显示集成MOney 的Toast 地址toast_integration
     */
    public static void showIntegrationToast(Context context, String intagral, String msg) {

        if (integrationToast == null) {
            // Created once with the first caller's context and reused after that; each call
            // replaces only its view.
            integrationToast = new Toast(context);
        }
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_integration, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.tv_integration);
        TextView  tv2 = (TextView) toastRoot.findViewById(R.id.tv_integration_messahe);
        // With an empty msg neither label is set, so the layout's own text shows. Otherwise the
        // top label reads, for example, "+5" followed by getMoneyName(), which is "" when no money
        // name is stored.
        if (!TextUtils.isEmpty(msg)){
            tv.setText("+"+intagral+ PrefStore.getMoneyName());
            tv2.setText(msg);
        }

        integrationToast.setGravity(Gravity.CENTER, 0, 0);
        integrationToast.setView(toastRoot);
        integrationToast.setDuration(Toast.LENGTH_SHORT);
        integrationToast.show();
    }


}
