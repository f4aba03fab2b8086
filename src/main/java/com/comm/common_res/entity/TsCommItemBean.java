package com.comm.common_res.entity;

import java.io.Serializable;

/**
 * One row of a TsCommAdapter list: its view type, and for ad rows the ad positions it shows.
 */
public class TsCommItemBean implements Serializable {
    /** Set when the row's ad should load again on the next bind. */
    public boolean refresh;

    public int getViewType() {
        return 0;
    }

    public String getAdPosition() {
        return null;
    }

    public String getAdPosDouble1() {
        return null;
    }

    public String getAdPosDouble2() {
        return null;
    }
}
