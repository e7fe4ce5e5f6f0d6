/*
 * Update payload filled from JSON by field name. It exposes read-only getters for the server
 * lines, web URL, versionCode and mustVersionCode, version name, APK download address and update
 * message.
 */
package com.talviren.ssczlib.entity;

public class UpdateInfo {
    /** Lines separated by ";". */
    private String baseUrls;
    private String webUrl;
    private int versionCode;
    private String versionName;
    private int mustVersionCode;
    private String apkDownload;
    private String updateMsg;

    public String getBaseUrls() { return baseUrls; }

    public String getWebUrl() { return webUrl; }

    public int getVersionCode() { return versionCode; }

    public String getVersionName() { return versionName; }

    public int getMustVersionCode() { return mustVersionCode; }

    public String getApkDownload() { return apkDownload; }

    public String getUpdateMsg() { return updateMsg; }
}
