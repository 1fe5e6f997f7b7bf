// Stand-in for lzy ImagePicker 0.6.x (com.lzy.imagepicker), written from the app's callers.
package com.lzy.imagepicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller JPEG copy of an image (at most 612 x 816, quality 80) in the app's cache folder.
 */
public class Compressor {

    private static Compressor sInstance;

    private final File cacheDir;
    private final int maxWidth = 612;
    private final int maxHeight = 816;
    private final int quality = 80;

    private Compressor(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
    }

    public static synchronized Compressor getDefault(Context context) {
        if (sInstance == null) {
            sInstance = new Compressor(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /** The compressed copy; the file itself when it is not an image that can be read. */
    public File compressToFile(File file) {
        if (file == null || !file.isFile()) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(cacheDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
