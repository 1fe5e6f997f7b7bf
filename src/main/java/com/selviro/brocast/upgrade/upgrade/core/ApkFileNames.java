/*
 * Names the downloaded update package after the package name and makes the file readable before it
 * goes to the installer.
 */
package com.selviro.brocast.upgrade.upgrade.core;

import java.io.File;

/**
 * 下载的安装包文件名
 */
public class ApkFileNames {

    /**
     * 安装包文件名：包名.apk
     */
    public static String getApkFileName(String packageName) {
        return packageName + ".apk";
    }

    /**
     * 安装前让安装程序能读取文件
     */
    public static void prepareForInstall(File file) {
        // Passing false as ownerOnly makes the file readable by every user, not only by this app.
        file.setReadable(true, false);
    }
}
