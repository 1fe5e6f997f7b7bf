/*
 * Asks ActivityManager about running tasks to tell whether the app's package is in front and which
 * activity tops the front task.
 */
package com.selviro.brocast.utils.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class TaskUtil {
        //判断app是否处于前台
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks up to 100 tasks and returns true as soon as any task's top or base activity
        // belongs to the fixed package name literal.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo aTaskList : taskList) {
            if (aTaskList.topActivity.getPackageName().equals("com.hxyjwbaby.brocast") ||
                    aTaskList.baseActivity.getPackageName().equals("com.hxyjwbaby.brocast")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断activity是否处于栈顶
     */
    public static boolean isTopActivity(Context context, String activityName) {
        boolean result = false;
        if (context != null && !TextUtils.isEmpty(activityName)) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the front task is fetched; activityName must be a fully qualified class name,
            // since getClassName returns that form. A null context, an empty name or no task gives
            // false.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                result = activityName.equals(runningTaskInfos.get(0).topActivity.getClassName());
            }
        }
        return result;
    }

}
