/*
 * A barrage item that carries one line of text for LyBarrageHolder to show, and always reports
 * view type 0.
 */
package com.module.wish.entity;

import com.comm.common_res.entity.TsCommItemBean;

public class LyBarrageBean extends TsCommItemBean {

    public String content;

    public LyBarrageBean(String content) {
        this.content = content;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
