package com.module.core.pay.bean;

import com.comm.common_res.entity.TsCommItemBean;

/** The commodity's rights text row of a coupon pay page. */
public class LyCouponRightsBean extends TsCommItemBean {
    public static final int TYPE = 3;
    public String commodityDetail;

    @Override
    public int getViewType() {
        return TYPE;
    }
}
