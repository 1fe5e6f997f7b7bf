/*
 * Cuts segments out of URL paths between a start marker and an end marker and URL-decodes most of
 * them. It also builds query URLs that carry the token from PrefUtils.
 */
package com.selviro.brocast.utils;

import android.util.Log;

import java.net.URLDecoder;

/**
 * Url解析处理工具
 */

public class UrlParser {

    /**
     * 获取标题
     */
    public static String getTitleFromUrl(String url) {
        String front = "title/";
        String back = ".html";
        String title = StringUtils.normalize(url);
        // Positions are found in StringUtils.normalize(url) but cut from url itself, so they only
        // match while both strings line up. For example, "x/title/abc.html" gives "abc". A missing
        // ".html" gives an end index of -1, and substring throws.
        title = url.substring(title.indexOf(front) + front.length(), title.indexOf(back));
        return decodeUrl(title);
    }

    /**
     * URL加参数并添加Token
     */
    public static String buildUrl(String url, String type, String arg2) {
        StringBuffer buffer = new StringBuffer();
        // Values are appended without encoding; for url "a", type "2" and id "9" the result is
        // "a?type=2&id=9&token=" followed by the stored token.
        return buffer.append(url).append("?type=").append(type).append("&id=").append(arg2).append("&token=").append(PrefUtils.getString("token")).toString();
    }


    /**
     * 从URL中截取manage_id
     */
    public static String getUserIdFromUrl(String url) {
        String front = "manage_id/";
        String back = ".html";
        String normalized = StringUtils.normalize(url);
        String user_id = url.substring(normalized.indexOf(front) + front.length(), normalized.indexOf(back));
        Log.e("userIdJiequ", user_id + "");
        return decodeUrl(user_id);
    }


    /**
     *  获取房间号
     */
    public static String getRoomNumber(String url) {
        String front = "room_number/";
        String back = "/title";
        String normalized = StringUtils.normalize(url);
        // Returned as cut, with no decodeUrl step.
        String room_number = url.substring(normalized.indexOf(front) + front.length(), normalized.indexOf(back));
        return room_number;
    }


    //解码
    public static String decodeUrl(String url) {
        String decoded = "";
        String encoding = "UTF-8";
        // Null or empty input and any decoding exception all give "".
        if (url != null && !url.equals("")) {
            try {
                decoded = URLDecoder.decode(new String(url.getBytes(), encoding), encoding);
                Log.e("mUrl3", decoded);
            } catch (Exception ignored) {
            }
        }
        return decoded;
    }

}
