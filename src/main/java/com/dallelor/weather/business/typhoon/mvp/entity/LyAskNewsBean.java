/*
 * Read-only news item: id, title, url, channel and the readNum, shareNum and zanNum counts, each
 * returned as stored.
 */
package com.dallelor.weather.business.typhoon.mvp.entity;

import java.io.Serializable;

/**
 * One news item of the information list.
 */
public class LyAskNewsBean implements Serializable {
    private String id;
    private String title;
    private String url;
    private String channel;
    private long readNum;
    private long shareNum;
    private long zanNum;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getChannel() { return channel; }
    public long getReadNum() { return readNum; }
    public long getShareNum() { return shareNum; }
    public long getZanNum() { return zanNum; }
}
