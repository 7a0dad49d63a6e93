package com.ixdalio.shoppingguide.page.index.personal.bean;

/**
 * The app's latest release as the server answers it: its version name and download address.
 */
public class AppVersionBean {
    private String version_name;
    private String download_url;

    public String getVersionName() {
        return version_name;
    }

    public String getDownloadUrl() {
        return download_url;
    }
}
