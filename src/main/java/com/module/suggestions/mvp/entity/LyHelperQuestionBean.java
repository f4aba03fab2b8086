/*
 * Carries one common question entry with public fields: icon, title and page address, plus ID,
 * app, sort order, device type, status and creation and modification stamps. Here createTime and
 * modifyTime are long, unlike the String times in the feedback beans.
 */
package com.module.suggestions.mvp.entity;

import com.comm.common_res.entity.TsCommItemBean;

/**
 * 功能 : 常见问题
 */
public class LyHelperQuestionBean extends TsCommItemBean {

    public String iconUrl;//问题图标地址
    public String questionTitle;//问题标题
    public String questionUrl;//问题地址

    public int id;//问题ID
    public int appId;//APPID
    public int sort;//排序
    public int deviceType;//设备类型
    public int status;
    public long createTime;
    public String createUser;
    public long modifyTime;
    public String modifyUser;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
