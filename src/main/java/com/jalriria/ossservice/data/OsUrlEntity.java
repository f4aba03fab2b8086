/*
 * Serializable holder for one spoken segment: its type, the address of its audio and the ordered
 * pieces it is built from. The fields are public and are also reachable through plain accessors.
 */
package com.jalriria.ossservice.data;

import java.io.Serializable;
import java.util.List;

/**
 * 一段语音：类型（如 day_today）、合成后的文件地址，以及按播放顺序排列的素材（文件路径或播报文字）
 */
public class OsUrlEntity implements Serializable {
    public String type;
    public String url;
    public List<String> list;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public List<String> getList() { return list; }

    public void setList(List<String> list) { this.list = list; }
}
