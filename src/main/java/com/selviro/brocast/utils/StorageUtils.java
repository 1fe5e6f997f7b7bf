/*
 * Deletes, copies and writes files, creating parent directories where needed; failures are printed
 * and returned as false or null rather than thrown.
 */
package com.selviro.brocast.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用在外部存储上的目录与文件操作
 */
public class StorageUtils {
    /** 应用根目录（缓存、视频、图片都在其下） */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/brocast";

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A missing file gives false without an attempt to delete it.
        return file.exists() && file.delete();
    }

    public static boolean copyFile(String from, String to) {
        // Parent directories are created first, since FileOutputStream fails when they are absent.
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // Both streams close on every exit; data moves in 8192-byte chunks, and each write covers
        // only the n bytes the last read returned.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 以JPEG保存位图，失败返回null */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 90; a false result from compress also returns null.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
