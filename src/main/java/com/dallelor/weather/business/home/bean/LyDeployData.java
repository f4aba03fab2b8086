package com.dallelor.weather.business.home.bean;

import java.io.Serializable;

/**
 * An operating entry shown in the middle of the home list: its icon and title.
 */
public class LyDeployData implements Serializable {
    private String iconUrl;
    private String title;

    public String getIconUrl() { return iconUrl; }
    public String getTitle() { return title; }
}
