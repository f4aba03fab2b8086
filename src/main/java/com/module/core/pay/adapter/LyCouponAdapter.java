/*
 * Binds each coupon to one ly_item_coupon row through BaseQuickAdapter and turns missing fields
 * into empty text instead of the word null.
 */
package com.module.core.pay.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyberia.sky.R;
import com.service.user.bean.CouponBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** My coupons: name, description, face value, use condition and end date of each coupon. */
public class LyCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public LyCouponAdapter(Context context) {
        super(R.layout.ly_item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.coupon_name, item.getCouponName());
        helper.setText(R.id.coupon_desc, item.getCouponDesc());
        helper.setText(R.id.coupon_price, "¥" + (item.getPrice() == null ? "" : item.getPrice()));
        // An empty or null threshold leaves the condition blank. A threshold of 100 reads 满100可用.
        helper.setText(R.id.coupon_condition, TextUtils.isEmpty(item.getUsePrice()) ? "" : "满" + item.getUsePrice() + "可用");
        // The end time goes into new Date as milliseconds since the epoch and is shown as
        // yyyy-MM-dd followed by 到期. A null end time leaves the field empty.
        helper.setText(R.id.coupon_end_time, item.getEndTime() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.getEndTime())) + "到期");
    }
}
