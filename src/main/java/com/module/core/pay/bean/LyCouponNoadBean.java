package com.module.core.pay.bean;

import com.comm.common_res.entity.TsCommItemBean;

/** The "no ads" right row that the 19.9 coupon page shows. */
public class LyCouponNoadBean extends TsCommItemBean {
    public static final int TYPE = 2;

    @Override
    public int getViewType() {
        return TYPE;
    }
}
