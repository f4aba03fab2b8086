/*
 * Plain mutable holder of three strings, an image URL, a grade name and content text, each set and
 * read through unchecked accessors; every field stays null until its setter runs.
 */
package com.dallelor.weather.business.alertDetail.bean;

public class LyPreventGradeBean {
    private String imageUrl;
    private String gradeName;
    private String content;

    public String getContent() {
        return content;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
