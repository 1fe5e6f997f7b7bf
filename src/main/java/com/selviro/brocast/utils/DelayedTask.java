/*
 * Runs a listener after a delay, once or over and over, on the Handler's thread. The posted
 * Runnable sends an empty message, and handleMessage calls the listener, clears running and, when
 * repeating, starts the next round with delayMillis. Each start call runs cancel() first, which
 * removes any pending Runnable.
 */
package com.selviro.brocast.utils;

import android.os.Handler;
import android.os.Message;

/**
 * 延时任务处理工具
 */
public class DelayedTask {
    private OnTimeoutListener callback = null;
    private boolean running = false;
    private boolean pendingRepeat = false;
    private long delayMillis = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (callback != null) {
                callback.onTimeout();
            }
            running = false;
            if (pendingRepeat) {//循环
                start(delayMillis, callback);
                // Needed because start() runs cancel(), which clears pendingRepeat; without this
                // the loop would stop after the next round.
                pendingRepeat = true;
            }
            super.handleMessage(msg);
        }
    };

    /**
     *  取消
     */
    public void cancel() {
        pendingRepeat = false;
        running = false;
        try {
            handler.removeCallbacks(timeoutRunnable);
        } catch (Exception ex){

        }

    }

    /**
     * 开始
     */
    public void start(int milliseconds, OnTimeoutListener callback) {
        cancel();
        delayMillis = milliseconds;
        this.running = true;
        this.callback = callback;
        handler.postDelayed(timeoutRunnable, delayMillis);
    }

    /**
     * 开始
     */
    public void start(long milliseconds, OnTimeoutListener callback) {
        // Unlike the int overload, this one leaves delayMillis alone, so a repeat round still uses
        // the value last set by the int overload.
        cancel();
        this.running = true;
        this.callback = callback;
        handler.postDelayed(timeoutRunnable, milliseconds);
    }

    /**
     *  循环
     */
    public void startRepeating(int milliseconds, OnTimeoutListener callback) {
        start(milliseconds, callback);
        // Set after start() because start() cancels and so clears the flag.
        pendingRepeat = true;
    }

    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    public boolean isRunning() {
        return running;
    }

    /**
     * 监听器
     */
    public interface OnTimeoutListener {
        void onTimeout();
    }

}
