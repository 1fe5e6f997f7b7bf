/*
 * Read-only version details; versionCode is a String, so comparing it with an installed code needs
 * parsing first.
 */
package com.selviro.brocast.api.bean;

/**
 * 版本信息
 */
public class VersionInfo {

    private String versionCode;
    private String version;
    private String versionDesc;
    private String downloadUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
