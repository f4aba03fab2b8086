/*
 * Base screen for a coupon purchase page. It loads the price list for the commodity type a
 * subclass names, turns it into two or three list rows for the adapter, and starts a WeChat or
 * Alipay order for the selected price. initView sets mActivity, registers on the event bus, then
 * sets up the title, the list and the scroll listener, and requests the data, in that order. A pay
 * click without a login opens the login page tagged "state_19_9_coupon", and onLoginEvent resumes
 * the order when a login event with that tag arrives. Order results come back through
 * mOrderCallback, and pay events with request code 4 lead to paySuccess, which subclasses
 * implement.
 */
package com.module.core.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.cyberia.sky.wxapi.WeChatFactory;
import com.module.core.pay.adapter.LyNineteenAdapterOld;
import com.module.core.pay.bean.LyCouponNoadBean;
import com.module.core.pay.bean.LyCouponRightsBean;
import com.module.core.pay.bean.LyCouponTopBean;
import com.module.core.user.databinding.LyActivityPayNineteenLayoutOldBinding;
import com.module.core.util.LyPayRequest;
import com.service.user.UserService;
import com.service.user.bean.CommodityBean;
import com.service.user.bean.CouponBean;
import com.service.user.bean.OsUserCenter;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PayResultBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsLoginEvent;
import com.service.user.event.OsPayEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppFlags;
import unnamed.CouponClickListener;
import unnamed.LoginNavigator;
import unnamed.PayCallback;
import unnamed.PayDialogUtils;
import unnamed.CommodityCallback;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils2;
import unnamed.ToastUtils3;
import unnamed.ConfigHelper;
import unnamed.ImmersiveUtils;

/**
 * des:     优惠券页面父类
 */
public abstract class LyBaseCouponActivityOld extends TsBaseBusinessActivity<LyActivityPayNineteenLayoutOldBinding> implements View.OnClickListener, CouponClickListener {

    /**
     * Set to this activity in initView before initData runs, and null until then. The pay handlers
     * and the result dialogs use it as their context.
     */
    public ComponentActivity mActivity;

    //基于会员权益页面SourceFrom
    public static final String SOURCE_FROM = "source_from";

    //SOURCE_FROM
    public String mSourceFrom = "";

    /**
     * The chosen price row. onOptionCommodity sets it, optionPay reads it for the order, and
     * onOsPayEvent reads it for paySuccess and the coupon number. It stays null until a commodity
     * with at least one price arrives.
     */
    public PriceBean mPriceBean = null;
    public CommodityBean mCommodityBean = null;
    /**
     * Rows handed to mAdapter. They are rebuilt from scratch each time onOptionCommodity gets a
     * non-null commodity.
     */
    public List<TsCommItemBean> mList = null;
    public LyNineteenAdapterOld mAdapter = null;

    //支付方式 1表示微信支付, 2表示支付宝支付
    private String mPayType = "1";

    /**
     * The network is checked first, so nothing is stored when offline. It then records WeChat as
     * the channel and either orders now or waits until onLoginEvent sees a successful login.
     */
    @Override
    public void onClickWechat() {
        //微信支付
        if (!TsNetworkUtils.isNetworkConnected(mActivity)) {
            ToastUtils3.showShortTextWithGravity(mActivity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        mPayType = "1";
        if (!OsUserCenter.getInstance().isLogin()) {
            LoginNavigator.openLogin(mActivity, "state_19_9_coupon");
        } else {
            optionPay();
        }
    }

    /**
     * Same flow as onClickWechat with pay type "2". The value stays in mPayType, so a login that
     * finishes later still orders with the channel clicked last.
     */
    @Override
    public void onClickAlipay() {
        //支付宝支付
        if (!TsNetworkUtils.isNetworkConnected(mActivity)) {
            ToastUtils3.showShortTextWithGravity(mActivity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        mPayType = "2";
        if (!OsUserCenter.getInstance().isLogin()) {
            LoginNavigator.openLogin(mActivity, "state_19_9_coupon");
        } else {
            optionPay();
        }
    }

    @Override
    public void onClickRegulation(Context context) {
    }

    /**
     * The passed context is ignored. When offline, the toast replaces opening customer service.
     */
    @Override
    public void onClickCustomer(Context context) {
        if (!TsNetworkUtils.isNetworkConnected(this)) {
            ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        WeChatFactory.openCustomerService(this, this);

    }

    @Override
    public void onClickFeedback(Context context) {
        LoginNavigator.openFeedback(context);
    }

    @Override
    public void onClickStatistic(String id) {
    }

    /**
     * These default hooks return null or 0, and subclasses can override them.
     */
    @Override
    public String getCouponYywId() {
        return null;
    }

    @Override
    public int getCouponYywBackground() {
        return 0;
    }

    @Override
    public int getNowPayTipsId() {
        return 0;
    }
    /**
     * The adapter is created before the scroll listener and the data request, because the
     * requestData callback later calls mAdapter.replace.
     */
    private void initData() {
        initTitle();
        initRecyclerView();
        initListener();
        requestData();
    }

    /**
     * Every vertical scroll delta is fed to setTitleLayoutAlpha, which keeps a running total of
     * them.
     */
    private void initListener() {
        binding.payNineteenRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setTitleLayoutAlpha(dy);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.payNineteenRecyclerview.setLayoutManager(layoutManager);
        // This activity is passed as the item callback, as the CouponClickListener it implements.
        mAdapter = new LyNineteenAdapterOld(getLifecycle(), this);
        mAdapter.setItemCallback(this);
        binding.payNineteenRecyclerview.setAdapter(mAdapter);
    }

    private void initTitle() {
        binding.payNineteenCommontitle
                .setTitleColor(R.color.white)
                .setTitle("会员权益")
                .getBackImageView()
                .setImageResource(R.mipmap.ts_common_icon_back_white);
        binding.payNineteenCommontitle.getBackImageView().setVisibility(View.VISIBLE);
        // The title's back button goes through toFinish, like the hardware back key, so the exit
        // statistic is reported either way.
        binding.payNineteenCommontitle.setSpecialLeftFinish(() -> toFinish());
        // The right text only reaches onClick, which just records the click with Tracker.
        binding.payNineteenCommontitle.getRightTv().setOnClickListener(this);
    }


    /**
     * Scroll distance in pixels over which the title background fades in. Half of it is the point
     * where the title switches from the white look to the dark-text look.
     */
    private int height = 300;
    /**
     * Running sum of the vertical scroll deltas. It is never reset.
     */
    private int overallXScroll = 0;

    /**
     * Example with height 300: at a total of 90 the title stays white and alpha is 90/300*255 =
     * 76. At 150 the else branch applies the dark colours and alpha is 127. From 300 on, alpha is
     * pinned at 255. A negative total returns early and leaves the previous look.
     */
    private void setTitleLayoutAlpha(int dy) {
        overallXScroll = overallXScroll + dy;
        if (overallXScroll < 0) {
            return;
        }
        if (overallXScroll < height / 2) {
            binding.payNineteenCommontitle
                    .setBackColor(R.color.white)
                    .setTitle("会员权益")
                    .setTitleColor(R.color.white);
            ImmersiveUtils.setStatusBarDark(this, false, true);

        } else {
            binding.payNineteenCommontitle
                    .setTitle("会员权益")
                    .setBackColor(R.color.app_theme_text_first_level)
                    .setTitleColor(R.color.app_theme_text_first_level);
            ImmersiveUtils.setStatusBarDark(this, true, true);
        }

        int alpha = (int) (overallXScroll / ((float) height * 1.0f) * 255);
        if (overallXScroll < height) {
            // mutate keeps the alpha change on this view's drawable instead of on a background
            // drawable shared with other views.
            binding.payNineteenCommontitle.getRootView().getBackground().mutate().setAlpha(alpha);
        } else {
            binding.payNineteenCommontitle.getRootView().getBackground().mutate().setAlpha(255);
        }
    }


    @Override
    public void initView() {
        // The transparent status bar and this status bar mode match the white title state that
        // setTitleLayoutAlpha uses below half of height.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_theme_transparent), 0);
        ImmersiveUtils.setStatusBarDark(this, false, true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing extra makes mSourceFrom null, replacing the empty-string default.
                mSourceFrom = extras.getString(SOURCE_FROM);
            }
        }
        // This registration pairs with unregister in onDestroy. The two @Subscriber methods only
        // receive events while registered.
        EventBus.getDefault().register(this);
        mActivity = this;
        initData();
    }

    /**
     * Reports the exit through onClickStatistic, which is empty here but overridable, before
     * closing the screen.
     */
    public void toFinish() {
        onClickStatistic("退出");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public abstract boolean isNineteenCoupon();


    public abstract void paySuccess(PriceBean priceBean);

    /**
     * Does nothing until a price is selected. The coupon number is null when the price has no
     * coupon, and the other fixed arguments are passed the same on every order.
     */
    public void optionPay() {
        if (mPriceBean != null) {
            String couponNo = mPriceBean.coupon == null ? null : mPriceBean.coupon.getCouponNo();
            PayCallback orderCallback = mOrderCallback;
            LyPayRequest.submitOrderWithPhone(mPayType, mPriceBean.id, mPriceBean.commodityInfoId
                    , "", 1, orderCallback, couponNo, "");
        }
    }

    /**
     * The menu key is swallowed. The first back press goes through toFinish so the statistic
     * fires. Held-key repeats, and presses while finishing, fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            try {
                if (!isFinishing()) {
                    toFinish();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(OsLoginEvent event) {
        // The flag is cleared on every login event, whatever its source.
        AppFlags.enabled = false;
        // Only a successful login started by this page's pay buttons resumes the order, using the
        // pay type already stored.
        if (event.flag && "state_19_9_coupon".equals(event.fromSource)) {
            optionPay();
        }
    }


    /**
     * Fetches the commodity for the subclass's type. In the callback the rows are built first and
     * then handed to the adapter.
     */
    public void requestData() {
        LyPayRequest.commodityList(getCommodityType(), new CommodityCallback() {
            @Override
            public void onCommodityReceived(CommodityBean commodityBean) {
                onOptionCommodity(commodityBean);
                mAdapter.replace(mList);
            }
        });
    }

    /**
     * The loop stops at the first price that is either marked default (which it also marks
     * selected) or already selected. Otherwise the first price is selected. Example: A (isDefault
     * 0, not selected) then B (isDefault 1) picks B. A null commodity shows a toast and leaves
     * mList and mPriceBean unchanged.
     */
    public void onOptionCommodity(CommodityBean commodityBean) {
        if (commodityBean == null) {
            ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_goods));
            return;
        }
        mCommodityBean = commodityBean;
        boolean hasSelect = false;
        List<PriceBean> list = commodityBean.commodityPriceList;
        if (list != null) {
            for (PriceBean item : list) {
                if (item.isDefault == 1) {
                    item.selected = true;
                }

                if (item.selected) {
                    hasSelect = true;
                    mPriceBean = item;
                    break;
                }
            }
            if (!hasSelect && list.size() > 0) {
                mPriceBean = list.get(0);
                mPriceBean.selected = true;
            }
        }

        // The row order is fixed: the top price block, then the no-ad row for nineteen coupons
        // only, then the rights detail row.
        mList = new ArrayList<>();
        LyCouponTopBean topBean = new LyCouponTopBean();
        topBean.priceList = commodityBean.commodityPriceList;
        topBean.countTime = ConfigHelper.getAcdtMillis();
        if (mPriceBean != null) {
            // The saving tips follow the selected price. With an empty price list they stay unset.
            topBean.tips = mPriceBean.saveMoneyTips;
        }
        mList.add(topBean);

        if (isNineteenCoupon()) {
            LyCouponNoadBean couponNoadBean = new LyCouponNoadBean();
            mList.add(couponNoadBean);
        }

        LyCouponRightsBean binderBean = new LyCouponRightsBean();
        binderBean.commodityDetail = commodityBean.commodityDetail;
        mList.add(binderBean);

    }

    public abstract String getCommodityType();

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

    /**
     * A null result is ignored. An invalid coupon refetches the commodity list, so a fresh price
     * and coupon are chosen before the next order. Otherwise the channel's result dialog is shown
     * with request code 4, the same code onOsPayEvent filters on.
     */
    private PayCallback mOrderCallback = new PayCallback() {
        @Override
        public void onPayResult(PayResultBean bean) {
            if (bean == null) {
                return;
            }

            if (bean.isCouponInvalid()) {
                ToastUtils2.showToast("优惠券失效，请重新下单");
                requestData();
            } else {
                if (bean.isAlipay()) {
                    PayDialogUtils.showAlipayResult(mActivity, bean.msg, new PayDialogUtils.ResultCallback() {
                        @Override
                        public void onResult(String description) {
                        }
                    }, 4);
                } else {
                    PayDialogUtils.showWechatResult(mActivity, bean.msg, new PayDialogUtils.ResultCallback() {
                        @Override
                        public void onResult(String description) {
                        }
                    }, 4);
                }
            }
        }
    };

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(OsPayEvent event) {
        // Only events with request code 4 are handled, matching the code given to the result
        // dialogs in mOrderCallback.
        if (event.payRequestCode == 4) {
            UserService userService = ServiceLocator.getInstance().getService(UserService.class);
            if (event.flag) {
                // paySuccess runs one second later on a Handler for the current main thread, and
                // receives mPriceBean as it is at that moment.
                new Handler().postDelayed(() -> paySuccess(mPriceBean), 1000);
            } else {
                ToastUtils3.showShortTextWithGravity("支付失败");
            }
            // For nineteen coupons the event is also passed to the user service, on success and
            // failure alike, along with the selected price's coupon number.
            if (isNineteenCoupon() && userService != null) {
                PayExtraBean payExtraBean = new PayExtraBean();
                payExtraBean.setCouponNo(mPriceBean.coupon == null ? null : mPriceBean.coupon.getCouponNo());
                userService.handlePayEvent(this, event, mPriceBean, payExtraBean);
            }
        }

    }
}
