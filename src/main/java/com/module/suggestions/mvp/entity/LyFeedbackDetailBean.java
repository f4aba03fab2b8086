/*
 * Holds one message of a feedback conversation, whose type tells TYPE_USER (0) from TYPE_ADMIN
 * (1); its fields are read only through getters.
 */
package com.module.suggestions.mvp.entity;

import com.comm.common_res.entity.TsCommItemBean;

public class LyFeedbackDetailBean extends TsCommItemBean {

    //用户消息
    public static final int TYPE_USER = 0;
    //管理员消息
    public static final int TYPE_ADMIN = 1;

    private String content;//内容
    private String createTime;//创建时间

    private String imgUrl;//图片地址
    private int type;//消息身份类型

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getViewType() {
        // Always 0, so every item maps to one layout.
        return 0;
    }
}
