/*
 * Maps a player error code to a message for the user: codes 1 to 4 each have their own text, and
 * any other value, 0 and negatives included, gets the fallback.
 */
package com.selviro.brocast.module.polyv;

/**
 * 保利威播放错误码对应的提示文字
 */
public class PolyvErrorMessageUtils {

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 1:
                return "网络异常，无法播放";
            case 2:
                return "视频不存在或已删除";
            case 3:
                return "视频正在处理中，请稍后再试";
            case 4:
                return "视频地址获取失败";
            default:
                return "视频异常，请重新播放";
        }
    }
}
