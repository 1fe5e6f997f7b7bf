/*
 * Reads a text file from the app's assets into a String by loading as many bytes as the stream
 * reports available and decoding them as UTF-8; an IOException is logged and gives a null result.
 */
package com.selviro.brocast.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * assets 资源获取方法
 */
public class AssetUtils {

    /**
     * Throwing here stops the class from being instantiated, even through reflection.
     */
    private AssetUtils() {
        throw new AssertionError();
    }
    public static String readAssetText(Context context, String path) {
        String text = null;
        try {
            InputStream inputStream = context.getAssets().open(path);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            text = new String(buffer, "utf-8");
        } catch (IOException ex) {
            com.orhanobut.logger.Logger.e(ex.toString(), new Object[0]);
            ex.printStackTrace();
        }
        return text;
    }


}
