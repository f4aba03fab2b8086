/*
 * A barrage item that carries an image URL for LyMineBarrageHolder to load, and also always
 * reports view type 0.
 */
package com.module.wish.entity;

import com.comm.common_res.entity.TsCommItemBean;

public class LyMineBarrageBean extends TsCommItemBean {

    public String imageUrl;

    public LyMineBarrageBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    @Override
    public int getViewType() {
        return 0;
    }
}
