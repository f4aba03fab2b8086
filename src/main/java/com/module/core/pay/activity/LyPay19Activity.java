/*
 * Runs the 19.9 coupon page on top of LyBaseCouponActivity. The overrides give the base class
 * commodity type "13", the tip and banner resources and the banner id. requestData loads that
 * commodity and, while it is not bought, the user's coupon list before refreshing the adapter.
 * toFinish turns the first exit of an unbought page into a back-retain ad, whose callbacks pay,
 * claim coupons, finish or reload. isResume is set in onResume and cleared in onPause, and it
 * gates reloads from TsUpdateAdEvent, while TsNoAdEvent reloads at any time.
 */
package com.module.core.pay.activity;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.event.TsNoAdEvent;
import com.comm.common_sdk.event.TsUpdateAdEvent;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyUserPayStatisticHelper;
import com.cyberia.sky.R;
import com.module.core.util.LyPayRequest;
import com.module.core.util.LyUserRequest;
import com.service.user.bean.CommodityBean;
import com.service.user.bean.CouponBean;
import com.service.user.bean.PriceBean;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ActivityRuleDialog;
import unnamed.CommodityCallback;
import unnamed.ConfigStore;
import unnamed.OsUserYywAdHelper;

/**
 * 19.9优惠卷页面
 */
@Route(path = "/paynineteen/user")
public class LyPay19Activity extends LyBaseCouponActivity {

    /**
     * True only between onResume and onPause, so updateAd skips reloading while the page is in the
     * background.
     */
    public boolean isResume;

    //支付页面开启次数
    public static String KEY_PAY_PAGE_ACTIVITY = "key_pay_page_activity";

    //是否已经弹出来续费提示对话框
    public boolean hasShowRetainDialog = false;

    /**
     * 商品类型
     */
    @Override
    public String getCommodityType() {
        return "13";
    }

    @Override
    public int getNowPayTipsId() {
        return R.mipmap.ly_paycoupon_now_pay_nineteen_tips;
    }

    @Override
    public int getCouponYywBackground() {
        return R.mipmap.ly_paycoupon_ninteen_banner;
    }

    @Override
    public String getCouponYywId() {
        return "ly_huafei_19.9_banner_2.0";
    }

    @Override
    public void initView() {
        super.initView();
        // Counts page openings in ConfigStore: with the default 0 the first open stores 1, and a
        // stored 4 becomes 5 on the next open.
        int count = ConfigStore.getInstance().getInt(KEY_PAY_PAGE_ACTIVITY, 0);
        ConfigStore.getInstance().putInt(KEY_PAY_PAGE_ACTIVITY, count + 1);
    }

    @Override
    public boolean isNineteenCoupon() {
        return true;
    }

    @Override
    public void paySuccess(PriceBean priceBean) {
    }

    @Override
    public void requestData() {
        // Fetches the commodity asynchronously; a null commodity returns early and leaves the list
        // and adapter as they were.
        LyPayRequest.commodityList(getCommodityType(), new CommodityCallback() {

            // Applies the commodity through the base class first, so mPriceBean is read as
            // onOptionCommodity leaves it. Then only the first coupon of a non-empty list is
            // attached. A null or empty list, or a null mPriceBean, leaves the coupon untouched,
            // but the adapter is refreshed in every case.
            private void applyCouponsAndRefresh(CommodityBean commodityBean, List data) {
                onOptionCommodity(commodityBean);
                if (data != null && !data.isEmpty()) {
                    if (mPriceBean != null) {
                        mPriceBean.coupon = (CouponBean) data.get(0);
                    }
                }
                mAdapter.replace(mList);
            }

            @Override
            public void onCommodityReceived(CommodityBean commodityBean) {
                if (commodityBean == null) {
                    return;
                }
                // A bought commodity (isBuy == 1) skips the coupon request and is shown without a
                // coupon attached.
                if (commodityBean.isBuy == 1) {
                    onOptionCommodity(commodityBean);
                    mAdapter.replace(mList);
                } else {
                    LyUserRequest.getCouponList(data -> applyCouponsAndRefresh(commodityBean, data));
                }
            }
        });
    }

    @Override
    public void toFinish() {
        // With no commodity loaded yet there is nothing to retain against, so the page closes at
        // once.
        if (mCommodityBean == null) {
            super.toFinish();
            return;
        }
        // The retain ad is offered at most once per page instance and only for an unbought
        // commodity; every other path falls through to the base finish.
        if (!hasShowRetainDialog && mCommodityBean.isBuy != 1) {
            boolean hasAd = OsUserYywAdHelper.getInstance().showBackRetainAd(mActivity, new OsUserYywAdHelper.RetainCallback() {
                @Override
                public void onGiftReceived(String day) {
                    // Starts payment with the day value the ad hands back.
                    clickPay(day);
                }

                @Override
                public void onCouponsLoaded(@NonNull List<String> list) {
                    // Claims the coupon ids the ad supplies; the request's result is ignored.
                    LyUserRequest.receiveCoupons(success -> {
                        /* 结果无需处理 */
                    }, list);
                }

                @Override
                public void onAdFailed() {
                    // The qualified super reaches the base class toFinish from inside the
                    // anonymous callback, closing the page when the ad fails.
                    LyPay19Activity.super.toFinish();
                }

                @Override
                public void onDismissed() {
                    Log.e(getClass().getSimpleName(), "getCouponThanRefresh");
                    // Reloads after the ad closes so coupons claimed through it show on the page.
                    requestData();
                }
            });
            // When the helper reports no ad, nothing will call back, so the page finishes
            // immediately.
            if (hasAd) {
                hasShowRetainDialog = true;
            } else {
                super.toFinish();
            }
        } else {
            super.toFinish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        LyPageId.getInstance().setPageId("huafeiquan_page_2.7");
        LyUserPayStatisticHelper.nineteenPageShow(mSourceFrom);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onClickRegulation(Context mContext) {
        super.onClickRegulation(mContext);
        //查看规则
        ActivityRuleDialog.getInstance().showRuleDialog19(this);
    }

    @Override
    public void onClickStatistic(String title) {
        super.onClickStatistic(title);
        LyUserPayStatisticHelper.nineteenPageClick(title, mSourceFrom);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onNoAdEvent(TsNoAdEvent event) {
        requestData();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(TsUpdateAdEvent event) {
        // Reloads only while visible; the TsNoAdEvent handler above reloads regardless.
        if (isResume) {
            requestData();
        }
    }
}
