/*
 * Loads the bitmap for url through ImageLoader.loadBitmap on a new thread, writes it as a JPEG
 * under ROOT_DIR/pic, asks the media scanner to index it, then posts the result to the main thread
 * through a Handler on the main Looper.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 把网络图片保存到相册目录（ROOT_DIR/pic），在主线程以图片地址回调
 */
public class ImageSaver {

    public interface OnSaveListener {
        void onSaved(String path);
    }

    public static void saveImage(final Context context, final String url, final OnSaveListener listener) {
        // The thread works only with the application context, so it holds no reference to a
        // caller's Activity.
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageLoader.loadBitmap(appContext, url);
                // A null bitmap skips the write, so file stays null and the failure toast is
                // shown; saved files are named after the current time in milliseconds, as
                // <millis>.jpg.
                final File file = bitmap == null ? null
                        : StorageUtils.saveBitmapToFile(bitmap, StorageUtils.ROOT_DIR + "/pic/" + System.currentTimeMillis() + ".jpg");
                if (file != null) {
                    appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            // The listener receives the original url, not the path of the saved
                            // file.
                            listener.onSaved(url);
                        } else {
                            ToastUtils.show("保存失败");
                        }
                    }
                });
            }
        }).start();
    }
}
