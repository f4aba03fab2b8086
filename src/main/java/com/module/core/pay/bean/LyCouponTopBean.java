package com.module.core.pay.bean;

import com.comm.common_res.entity.TsCommItemBean;
import com.service.user.bean.PriceBean;

import java.util.List;

/** Top row of a coupon pay page: the price tiers, the offer's countdown (ms) and the saving tip. */
public class LyCouponTopBean extends TsCommItemBean {
    public static final int TYPE = 1;
    public List<PriceBean> priceList;
    public long countTime;
    public String tips;

    @Override
    public int getViewType() {
        return TYPE;
    }
}
