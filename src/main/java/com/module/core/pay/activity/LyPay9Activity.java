/*
 * Configures the 9.9 coupon page on LyBaseCouponActivity: commodity type "5", the nine-branded tip
 * and banner resources, a banner id and isNineteenCoupon false. On a successful payment it shows
 * the 9.9 success dialog. It reports page shows and clicks to the nine-page statistics and opens
 * the 9.9 rule dialog after the base regulation handling.
 */
package com.module.core.pay.activity;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.component.statistic.helper.LyUserPayStatisticHelper;
import com.cyberia.sky.R;
import com.service.user.bean.PriceBean;

import unnamed.ActivityRuleDialog;
import unnamed.CouponPayDialogs;
import unnamed.PayRewardHelper;

/**
 * 9.9优惠卷页面
 */
@Route(path = "/paynine/user")
public class LyPay9Activity extends LyBaseCouponActivity {

    /**
     * 商品类型
     */
    @Override
    public String getCommodityType() {
        return "5";
    }

    @Override
    public int getNowPayTipsId() {
        return R.mipmap.ly_paycoupon_now_pay_nine_tips;
    }

    @Override
    public int getCouponYywBackground() {
        return R.mipmap.ly_paycoupon_nine_banner;
    }

    @Override
    public String getCouponYywId() {
        return "ly_huafei_9.9_banner_2.0";
    }

    @Override
    public boolean isNineteenCoupon() {
        return false;
    }

    /**
     * Either dialog button ends the page, but only next grants the reward before finishing, so
     * closing the dialog forgoes the reward.
     */
    @Override
    public void paySuccess(PriceBean priceBean) {
        CouponPayDialogs.showPaySuccess99(this, new CouponPayDialogs.DialogCallback() {
            @Override
            public void close() {
                finish();
            }

            @Override
            public void next() {
                //发放奖励
                PayRewardHelper.grantReward(mActivity, 1);
                finish();
            }
        }, priceBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page show on every resume, including a return from another screen.
        LyUserPayStatisticHelper.ninePageShow();
    }

    @Override
    public void onClickRegulation(Context mContext) {
        // The base handling runs first, then the 9.9 rule dialog is shown.
        super.onClickRegulation(mContext);
        //查看规则
        ActivityRuleDialog.getInstance().showRuleDialog9(this);
    }

    @Override
    public void onClickStatistic(String title) {
        super.onClickStatistic(title);
        LyUserPayStatisticHelper.ninePageClick(title);
    }
}
