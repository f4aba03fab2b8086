package com.dallelor.weather.newz;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * News shown in turn in a flipper: the items and the seconds each stays.
 */
public class LyFlipperNewsEntity implements Serializable {
    public int loopTime;
    public List<NewsItem> list;

    public static class NewsItem implements Serializable {
        public String id;
        public String title;
        public String url;
        public String channel;
        public long readNum;
        public long shareNum;
        public long zanNum;

        /** The badge before the title: the news channel, else "资讯". */
        public String getSign() {
            return TextUtils.isEmpty(channel) ? "资讯" : channel;
        }
    }
}
