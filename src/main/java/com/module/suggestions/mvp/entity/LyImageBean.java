/*
 * Wraps one image URL, fixed at construction, so a single picture can be an item with view type 0.
 */
package com.module.suggestions.mvp.entity;

import com.comm.common_res.entity.TsCommItemBean;

/**
 * 功能 : 图片组件数据
 */
public class LyImageBean extends TsCommItemBean {

    private final String url;

    public LyImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
