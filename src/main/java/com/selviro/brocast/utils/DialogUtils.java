/*
 * Builds and immediately shows common alert dialogs, returning each shown AlertDialog so the
 * caller can dismiss it. Most use builder for the shared "提示" title, and a null button listener
 * just closes the dialog. The two-listener confirm chooses its content from the caller's Context
 * type and the stored anonymous flag, not from its parameters.
 */
package com.selviro.brocast.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.selviro.brocast.module.lesson.live.LessonLiveActivity;

/**
 * 通用对话框
 */
public class DialogUtils {

    private static AlertDialog.Builder builder(Context context, String message) {
        return new AlertDialog.Builder(context).setTitle("提示").setMessage(message);
    }

    /**
     * 操作确认（删除、结束直播等）：确定执行调用方的操作，取消不做事
     */
    public static AlertDialog showConfirmDialog(Context context, DialogInterface.OnClickListener ok) {
        return builder(context, "确定要执行此操作吗？")
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 两个选择，文字随调用处：直播页为非WiFi开播提醒（继续直播 / 打开无线）；
     * 未登录时为登录提示（去登录 / 取消，取消留在当前页）；其余为自己课程的编辑 / 删除
     */
    public static AlertDialog showConfirmDialog(Context context, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // Checked first, so on the live lesson screen the network warning appears whatever the
        // login state, and cancel becomes the "打开无线" action.
        if (context instanceof LessonLiveActivity) {
            return new AlertDialog.Builder(context).setTitle("流量提醒")
                    .setMessage("当前不是WiFi网络，继续直播将消耗流量")
                    .setPositiveButton("继续直播", ok)
                    .setNegativeButton("打开无线", cancel)
                    .show();
        }
        // A stored value of "0" selects the edit/delete list, and any other value shows the login
        // prompt; ok and cancel then act as edit and delete.
        if (PrefStore.getIsAnonymous().equals("0")) {
            return showEditDeleteDialog(context, ok, cancel);
        }
        return builder(context, "您还没有登录，请先登录")
                .setPositiveButton("去登录", ok)
                .setNegativeButton("取消", cancel)
                .show();
    }

    /**
     * 确认框，提示文字来自资源
     */
    public static AlertDialog showConfirmDialog(Context context, int messageRes, DialogInterface.OnClickListener ok) {
        return builder(context, context.getString(messageRes))
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 退出确认
     */
    public static AlertDialog showExitDialog(Context context, DialogInterface.OnClickListener ok) {
        return builder(context, "确定要退出吗？")
                .setPositiveButton("退出", ok)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 输入框对话框（如修改昵称），确定时由调用方读取输入内容
     */
    public static AlertDialog showEditDialog(Context context, EditText editText, DialogInterface.OnClickListener ok) {
        // A View can have only one parent, so an EditText reused across dialogs is detached first;
        // otherwise addView throws IllegalStateException.
        if (editText.getParent() instanceof ViewGroup) {
            ((ViewGroup) editText.getParent()).removeView(editText);
        }
        FrameLayout box = new FrameLayout(context);
        // 20dp of side padding and 10dp of top padding converted to pixels; on a density-3 screen
        // that is 60 and 30 px.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        box.setPadding(padding, padding / 2, padding, 0);
        box.addView(editText);
        return new AlertDialog.Builder(context).setTitle("请输入")
                .setView(box)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 编辑/删除选择
     */
    public static AlertDialog showEditDeleteDialog(Context context, final DialogInterface.OnClickListener edit, final DialogInterface.OnClickListener delete) {
        return new AlertDialog.Builder(context).setTitle("请选择操作")
                .setItems(new String[]{"编辑", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is 编辑 and item 1 is 删除, and the chosen listener receives which,
                        // so edit sees 0 and delete sees 1. With a null listener, the item only
                        // closes the dialog.
                        DialogInterface.OnClickListener l = which == 0 ? edit : delete;
                        if (l != null) {
                            l.onClick(dialog, which);
                        }
                    }
                })
                .show();
    }

    /**
     * 非WiFi网络提醒
     */
    public static AlertDialog showMobileNetworkDialog(Context context, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        return new AlertDialog.Builder(context).setTitle("流量提醒")
                .setMessage("当前不是WiFi网络，继续播放将消耗流量")
                .setPositiveButton("继续", ok)
                .setNegativeButton("取消", cancel)
                .show();
    }

    /**
     * 积分奖励提示
     */
    public static AlertDialog showAwardDialog(Context context, String awardNumber, String awardText) {
        // Example: "10" and "积分" give "+10 积分"; a null awardText leaves a trailing space after the
        // number.
        return builder(context, "+" + awardNumber + " " + (awardText == null ? "" : awardText))
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 只含一条消息的提示
     */
    public static AlertDialog showMessage(Context context, String message) {
        return builder(context, message)
                .setPositiveButton("确定", null)
                .show();
    }
}
