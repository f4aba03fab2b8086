/*
 * Carries one feedback report from the form to the submit service. It is Serializable so
 * LyFeedBackView can put it in an Intent extra. Each field has a setter and no getter in this
 * class, and fields that are never set stay null.
 */
package com.dallelor.main.modules.feedback.bean;

import java.io.Serializable;

/**
 * A user feedback as it is sent (as JSON) to the server: the text, the uploaded image urls
 * (comma-separated), and the app, device and place it comes from.
 */
public class LyFeedBackBean implements Serializable {
    /**
     * Set by the form to the trimmed text, cut to MAX_LENGTH (500) characters.
     */
    private String content;
    /**
     * Set to the trimmed contact text, or null if the field's text is null.
     */
    private String contact;
    private String imgUrl;
    private String appVersion;
    private String versionName;
    private String cityName;
    private String detailAddress;
    private String location;
    private String networkLocation;
    private String deviceModel;
    /**
     * Set by the form from Build.MODEL.
     */
    private String phoneModel;
    /**
     * Set by the form from Build.VERSION.RELEASE.
     */
    private String systemVersion;
    private String resolution;
    private String screenResolution;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNetworkLocation(String networkLocation) {
        this.networkLocation = networkLocation;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }
}
