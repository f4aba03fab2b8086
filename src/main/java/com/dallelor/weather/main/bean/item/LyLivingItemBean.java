package com.dallelor.weather.main.bean.item;

import com.comm.common_res.entity.TsCommItemBean;
import com.dallelor.weather.main.banner.LyLivingEntity;

import java.util.List;

/**
 * The living-index card: the indexes and the ad position of the card.
 */
public class LyLivingItemBean extends TsCommItemBean {
    public List<LyLivingEntity> livingList;
    public String adPosition;
    public boolean refresh;

    @Override
    public int getViewType() {
        return 407;
    }
}
