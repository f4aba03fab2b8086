/*
 * Gson-mapped alert fields, public and also readable through getters; the icon getters pick one of
 * four slice urls by the level text.
 */
package com.comm.common_res.entity.weather;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A weather alert of an area, as the reminder and push modules pass it around.
 */
public class TsWarnWeatherPushEntity implements Serializable {
    public String areaCode;
    public String countyName;
    public String title;
    public String subtitle;
    public String subDesc;
    public String description;
    public String type;
    public String status;
    public String level;
    public String iconUrl;
    /**
     * Gson fills publishDate from the JSON key pub_date.
     */
    @SerializedName("pub_date")
    public String publishDate;
    public String source;
    public String id;
    public boolean overdue;
    public boolean hasShow;
    public String blueSliceUrl;
    public String yellowSliceUrl;
    public String orangeSliceUrl;
    public String redSliceUrl;

    public String getAreaCode() { return areaCode; }
    public String getCountyName() { return countyName; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getType() { return type; }
    public String getLevel() { return level; }
    public String getPublishDate() { return publishDate; }
    public String getSource() { return source; }

    public String getAlertIconUrl() {
        // Uses the alert's own level field.
        return getIconUrlByLevel(level);
    }

    /**
     * The slice icon of the alert colour; any other level gets the red one.
     */
    public String getIconUrlByLevel(String level) {
        // TextUtils.equals is null-safe, so a null level, like any text other than the three
        // compared, falls through to redSliceUrl; a level equal to the first text returns
        // blueSliceUrl, and the url returned is null if that field was never filled.
        if (TextUtils.equals(level, "蓝色")) {
            return blueSliceUrl;
        } else if (TextUtils.equals(level, "黄色")) {
            return yellowSliceUrl;
        } else if (TextUtils.equals(level, "橙色")) {
            return orangeSliceUrl;
        }
        return redSliceUrl;
    }
}
