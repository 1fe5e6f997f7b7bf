/*
 * Keeps a process-wide record of open activities in a static stack, so any code can find the
 * newest one, test for or finish activities by exact class, or finish everything and restart the
 * package. Callers push an activity onto the end and remove it again later, so the newest entry is
 * always the last element. getInstance creates both the instance and the stack, so it must run
 * before any other member is used.
 */
package com.selviro.brocast.utils.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.Stack;

public class ActivityStack {

    /**
     * The bottom is the oldest activity and the last element the most recently pushed; it is
     * static, so every caller shares the same stack.
     */
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;
    private static int activityCount;

    private ActivityStack() {

    }

    /**
     * Activity栈 单例模式
     *
     * @return 单例
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        return instance;
    }

    /**
     * 将Activity添加到堆
     *
     * @param activity 活动
     */
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移除一个Activity
     */
    public void removeActivity(Activity activity) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        if (activity == null) {
            return;
        }
        // Stack.remove(Object) drops only the first equal entry, counting from the oldest.
        activityStack.remove(activity);
    }

    /**
     * 获取当前最顶部Activity
     *
     * @return 当前最顶部Activity
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束当前最顶部Activity（堆栈中最后一个压入的）
     */
    public void finishTop() {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        Activity activity = activityStack.lastElement();
        if (activity == null) {
            return;
        }
        // The activity is finished but stays on the stack until removeActivity or one of the
        // remove-and-finish methods takes it off.
        activity.finish();
    }

    /**
     * 结束指定的Activity
     *
     * @param activity 需要结束的活动
     */
    public void removeAndFinish(Activity activity) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        // The entry is removed before finish is called, so the stack no longer lists it once it
        // starts finishing.
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 结束指定类名的第一个Activity(类的实例新建了多少次就需要执行多少次)
     */
    public void finishFirstOfClass(Class<?> cls) {
        Activity activity = null;
        // Scans from the oldest entry and matches the exact class only, so subclasses are never
        // finished; with two instances, only the older one goes per call.
        for (Activity entry : activityStack) {
            if (entry.getClass().equals(cls)) {
                activity = entry;
                break;
            }
        }
        if (activity != null) {
            removeAndFinish(activity);
        }
    }

    /**
     * 判断是否存在某个类的活动实例
     */
    public boolean hasActivityOfClass(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束指定类名的所有Activity
     *
     * @param cls 需要结束的类
     */
    public void finishAllOfClass(Class<?> cls) {
        if (cls == null) {
            return;
        }
        if (activityStack == null) {
            return;
        }
        if (activityStack != null && activityStack.size() == 0) {
            return;
        }
        // Walks from the top down so removing index i never shifts entries not yet visited; e.g.
        // [A, B, A] removes index 2, skips B at 1, removes index 0, leaving [B].
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                removeAndFinish(activityStack.get(i));
            }
        }
    }

    /**
     * 结束所有activity
     */
    public void finishAll() {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        // Every non-null entry is finished first, then the whole stack is emptied in one step
        // rather than entry by entry.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 除指定类的activity外 结束所有activity
     *
     * @param cls 需要保留的activity对应的类
     */
    public void finishAllExcept(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        if (cls == null) {
            return;
        }
        // Reverse walk for the same index reason as finishAllOfClass; activities of cls are
        // neither finished nor removed.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity == null) {
                continue;
            }
            if (activity.getClass().equals(cls)) {
                continue;
            }
            removeAndFinish(activity);
        }
    }

    /**
     * 重启app
     *
     * @param context 上下文对象
     */
    public void restartApp(Context context) {
        // Every failure is logged and not rethrown, including the ClassCastException when context
        // is not an Activity.
        try {
            // All tracked activities are finished first, then ActivityManager is asked to restart
            // this package; overridePendingTransition(0, 0) turns off the transition animation.
            finishAll();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
            ((Activity) context).overridePendingTransition(0, 0);
        } catch (Exception e) {
            Log.e("ActivityStack", "restartApp failed", e);
        }
    }

    /**
     * 获取Activity栈的大小
     *
     * @return 大小
     */
    public int size() {
        // Relies on getInstance having already created the stack.
        return activityStack.size();
    }

}
