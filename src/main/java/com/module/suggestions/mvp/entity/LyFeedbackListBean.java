/*
 * One feedback list entry, serializable so it can be passed whole. parentId is the only field
 * callers can set. hasClosed combines status and modifyTime to decide whether the entry counts as
 * closed.
 */
package com.module.suggestions.mvp.entity;

import com.comm.common_res.entity.TsCommItemBean;

import java.io.Serializable;

import unnamed.DateTimeUtils;

/**
 * 功能 : 投诉建议列表
 */
public class LyFeedbackListBean extends TsCommItemBean implements Serializable {

    //处理中
    public static final int STATUS_DOING = 0;
    //已处理
    public static final int STATUS_DONE = 1;

    private static final long serialVersionUID = -4818641550699353007L;

    private String content;//内容
    private String createTime;//创建时间

    private int id;//消息ID
    private int parentId;//父消息ID

    private String imgUrl;//图片地址
    private String modifyTime;//最新修改时间
    private int status;//消息状态

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getParentId() {
        return parentId;
    }

    public int getStatus() {
        return status;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * 状态已处理，最新更新时间超过两天，关闭该条反馈
     *
     * @return 关闭该条反馈
     */
    public boolean hasClosed() {
        // Only STATUS_DONE can close; status 0 or any other value returns false without parsing
        // modifyTime.
        if (status == STATUS_DONE) {
            // modifyTime is parsed with the yyyy-MM-dd HH:mm:ss pattern.
            long time = DateTimeUtils.parseDateToMillis(modifyTime, "yyyy-MM-dd HH:mm:ss");
            // 48 * 60 * 60 * 1000 is 172,800,000 ms, which fits in int; modified 49 hours ago
            // gives about 176,400,000 ms elapsed, so true, while 47 hours gives false.
            return System.currentTimeMillis() - time >= 48 * 60 * 60 * 1000;
        }
        return false;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
