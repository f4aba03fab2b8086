package com.dallelor.weather.main.bean.item;

import com.comm.common_res.entity.TsCommItemBean;

/**
 * The news card at the end of a list.
 */
public class LyNewsItemBean extends TsCommItemBean {
    @Override
    public int getViewType() {
        return 408;
    }
}
