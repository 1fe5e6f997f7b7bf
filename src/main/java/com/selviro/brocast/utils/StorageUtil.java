/*
 * Reports the state, root path and free space of primary external storage. Each helper treats
 * storage as usable only in the MEDIA_MOUNTED state, and returns null, or 0 bytes for free space,
 * in every other state.
 */
package com.selviro.brocast.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {
    //获取存储设备的状态。调用结果可能是：
    //MEDIA_BAD_REMOVAL，虽然存储器存在，但没有找到适合存储的文件系统。
    //MEDIA_CHECKING，存储设备正在进行文件系统扫描。
    //MEDIA_MOUNTED，存储设备是内容操作和写入。
    //MEDIA_MOUNTED_READ_ONLY，存储设备已经被加载成一个只读媒体。
    //MEDIA_NOFS，存储设备是空白或使用一个不支持的文件系统。
    //MEDIA_REMOVED，不存在的存储设备。
    //MEDIA_SHARED，该存储设备是通过USB大容量存储共享，没有外部媒体器访问。
    //MEDIA_UNKNOWN，该存储设备状态未知。
    //MEDIA_UNMOUNTABLE，该设备的存储媒体无法安装（，例如，它可能是绕在线主机设备中）。
    //MEDIA_UNMOUNTED，该设备的存储媒体存在，但并没有安装。
    //是否有SD卡
    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    public static boolean isExternalStorageMounted() {
        // Read-only mounts and every other state count as not mounted.
        return getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    //如果可以的话，返回安装了sdcard（或者模拟在sdcard）的目录
    public static File getExternalStorageDir() {
        // Null unless storage is mounted; getExternalStoragePath passes that null on.
        if (isExternalStorageMounted())
            return Environment.getExternalStorageDirectory();
        else
            return null;
    }

    //返回安装了sdcard目录，以string类型列出
    public static String getExternalStoragePath() {
        File file = getExternalStorageDir();
        if (file != null)
            return file.getPath();
        else
            return null;
    }

    //返回外部存储根目录路径
    public static String getExternalStorageRoot() {
        File path;
        String DRA = Environment.getExternalStorageState();
        if (DRA.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory();
        } else {
            path = null;
        }
       return path != null ? path.toString() : null;
    }

    //获取SDCard上的空闲空间
    public static long getAvailableStorageBytes() {
        // Returns 0 bytes when storage is not mounted, the same as a full card.
        String root = getExternalStorageRoot();
        if (root == null)
            return 0;
        StatFs statFs = new StatFs(root);
        long availableBlocks;
        long blockSize;
        // getAvailableBytes exists from API 18; older versions multiply block count by block size
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return statFs.getAvailableBytes();
        } else {
            availableBlocks = statFs.getAvailableBlocks();
            blockSize = statFs.getBlockSize();
            // Both factors are held in longs before multiplying; 2,000,000 blocks of 4096 bytes is
            // 8,192,000,000, beyond the int limit of 2,147,483,647.
            return availableBlocks * blockSize;//得到可用空间的总大小
        }
    }

}
