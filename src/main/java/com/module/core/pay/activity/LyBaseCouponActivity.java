/*
 * Drives an abstract membership coupon purchase screen that loads one commodity, shows its price
 * tiers, a countdown and rights in a list, and submits an order through WeChat or Alipay. initView
 * reads the source extra, registers for EventBus events and calls initData, which builds the
 * title, list, payment rows and scroll listener, then requests data. onOptionCommodity picks the
 * selected tier into mPriceBean, rebuilds mList and resets startTime, the countdown target read on
 * every timer tick. A pay click checks network and login (resuming after login through
 * onLoginEvent), optionPay submits the order, and the result arrives as an OsPayEvent with request
 * code 4. Subclasses supply the commodity type, the coupon variant flag and the success handling.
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
import com.comm.common_res.entity.TsEndTimeBean;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.cyberia.sky.wxapi.WeChatFactory;
import com.module.core.pay.adapter.LyNineteenAdapter;
import com.module.core.pay.bean.LyCouponNoadBean;
import com.module.core.pay.bean.LyCouponRightsBean;
import com.module.core.pay.bean.LyCouponTopBean;
import com.module.core.user.databinding.LyActivityPayNineteenLayoutBinding;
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
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AnimationUtil;
import unnamed.ConfigHelper;
import unnamed.AppFlags;
import unnamed.CommodityCallback;
import unnamed.CouponActions;
import unnamed.CountDownHelper;
import unnamed.ImmersiveUtils;
import unnamed.LoginNavigator;
import unnamed.PayCallback;
import unnamed.PayDialogs;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtils;
import unnamed.TimeFormatter;
import unnamed.ToastUtils2;
import unnamed.ToastUtils3;
import unnamed.ActivityRuleDialog;

/**
 * The adapter reports row button taps through the CouponActions methods implemented here, so list
 * rows and the bottom bar share one payment path.
 */
public abstract class LyBaseCouponActivity extends TsBaseBusinessActivity<LyActivityPayNineteenLayoutBinding> implements View.OnClickListener, CouponActions {

    //页面来源
    public static final String SOURCE_FROM = "source_from";
    /**
     * Replaced in initView by the extra's value, which Bundle.getString returns as null when the
     * key is absent.
     */
    public String mSourceFrom = "";

    //选中的支付档位
    public PriceBean mPriceBean = null;

    //商品
    public CommodityBean mCommodityBean = null;

    //列表数据
    public List<TsCommItemBean> mList = null;

    /**
     * Built in initRecyclerView before requestData runs, so the commodity callback can call
     * replace on it.
     */
    public LyNineteenAdapter mAdapter = null;
    /**
     * Payment channel sent as the first order argument: "1" is set by onClickWechat and "2" by
     * onClickAlipay, and it survives a login detour for onLoginEvent to reuse.
     */
    private String mPayType = "1";

    //当前Activity
    public ComponentActivity mActivity;
    //标题栏滑动距离与背景关系
    private int height = 300;
    /**
     * Running sum of the vertical dy values from the list, compared against height to restyle the
     * title bar.
     */
    private int overallXScroll = 0;

    //定时器帮助类
    private CountDownHelper mTimerHelper;
    //疯抢结束时间
    public long startTime = 0L;

    /**
     * Set on every clickPay, then sent with the order and copied into the PayExtraBean after
     * payment.
     */
    public String mGiftName = null;

    @Override
    public int getNowPayTipsId() {
        return 0;
    }

    //初始化布局
    @Override
    public void initView() {
        //使状态栏透明
        StatusBarUtils.setStatusBarColor(
                this,
                getResources().getColor(R.color.app_theme_transparent),
                0
        );

        //设置为全局沉侵式
        ImmersiveUtils.setImmersive(this, false, true);
        //读取页面来源
        Intent intent = getIntent();
        // Both the intent and its extras may be null, and either case keeps the default empty
        // source.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mSourceFrom = bundle.getString(SOURCE_FROM);
            }
        }

        //注册Eventbus
        EventBus.getDefault().register(this);
        // Network checks, login navigation and payment dialogs all use this reference.
        mActivity = this;
        initData();
    }

    /**
     * Order matters here: the adapter must exist before requestData can deliver results, and
     * initPay sets a provisional startTime before any data arrives.
     */
    private void initData() {
        //初始化标题栏
        initTitle();

        //初始化RecyclerView及适配器
        initRecyclerView();

        //初始化支付相关文本状态
        initPay();

        //初始化滑动与标题关系
        initListener();

        //获取商品信息
        requestData();
    }

    private void initListener() {
        //滑动监听，监听滑动距离改变标题栏
        ((LyActivityPayNineteenLayoutBinding) binding).payNineteenRecyclerview
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(
                            @NonNull
                                    RecyclerView recyclerView,
                            int newState
                    ) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(
                            @NonNull
                                    RecyclerView recyclerView,
                            int dx,
                            int dy
                    ) {
                        super.onScrolled(recyclerView, dx, dy);
                        //刷新标题
                        setTitleLayoutAlpha(dy);
                    }
                });
    }

    //初始化支付相关文本状态
    private void initPay() {
        // Provisional deadline of now plus the configured span, later replaced by updateTime once
        // commodity data arrives.
        mTimerHelper = new CountDownHelper("");
        startTime = System.currentTimeMillis() + ConfigHelper.getAcdtMillis();
        // When WeChat is off, its row is hidden and Alipay preselected; otherwise WeChat is
        // preselected. When both are off, both rows are hidden while Alipay stays selected, so a
        // pay click still goes to onClickAlipay.
        if (!ActivityRuleDialog.getInstance().isWxEnabled()) {
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponWechatRlyt.setVisibility(View.GONE);
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponAlipayRlyt.setSelected(true);
        } else {
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponWechatRlyt.setSelected(true);
        }
        if (!ActivityRuleDialog.getInstance().isAliEnabled()) {
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponAlipayRlyt.setVisibility(View.GONE);
        }

        ((LyActivityPayNineteenLayoutBinding) binding).paycouponWechatRlyt.setOnClickListener(this);
        ((LyActivityPayNineteenLayoutBinding) binding).paycouponAlipayRlyt.setOnClickListener(this);
        ((LyActivityPayNineteenLayoutBinding) binding).paycouponNowPay.setOnClickListener(this);

        //为底部支付按钮增加动画
        AnimationUtil.Companion.startButtonScaleAnimation(((LyActivityPayNineteenLayoutBinding) binding).paycouponNowPay, this);
    }

    //初始化RecyclerView及适配器
    private void initRecyclerView() {
        //设置Recyclerview为线性样式
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ((LyActivityPayNineteenLayoutBinding) binding).payNineteenRecyclerview.setLayoutManager(manager);
        // Built with this activity's lifecycle and then wired to this activity for row callbacks.
        mAdapter = new LyNineteenAdapter(getLifecycle(), this);
        //绑定各商品列表类型的点击事件的回调
        mAdapter.setItemCallback(this);
        //添加适配器
        ((LyActivityPayNineteenLayoutBinding) binding).payNineteenRecyclerview.setAdapter(mAdapter);
    }

    //初始化标题栏
    private void initTitle() {
        ((LyActivityPayNineteenLayoutBinding) binding).payNineteenCommontitle
                .setIconColor(R.color.white)
                .setTitleText("会员权益")
                .getBackImageView()
                .setImageResource(R.mipmap.ts_common_icon_back_white);
        ((LyActivityPayNineteenLayoutBinding) binding).payNineteenCommontitle
                .getBackImageView()
                .setVisibility(View.VISIBLE);
        ((LyActivityPayNineteenLayoutBinding) binding).payNineteenCommontitle
                .setSpecialLeftFinish(
                        () -> {
                            // Routes the title back icon through toFinish so the exit statistic
                            // fires, just as it does for the hardware back key.
                            toFinish();
                        }
                );
        ((LyActivityPayNineteenLayoutBinding) binding).payNineteenCommontitle
                .getRightTv()
                .setOnClickListener(this);
    }

    /**
     * Example with height 300: an offset of 120 gives white text, a light status bar and alpha
     * 102; 150 switches to dark text and alpha 127; 300 or more pins alpha at 255. A negative sum
     * changes nothing.
     */
    private void setTitleLayoutAlpha(int dy) {
        overallXScroll += dy;
        int alpha;
        if (overallXScroll >= 0) {
            if (overallXScroll < (height / 2)) {
                //白字
                ((LyActivityPayNineteenLayoutBinding) binding).payNineteenCommontitle
                        .setTitleColor(R.color.white)
                        .setTitleText("会员权益")
                        .setIconColor(R.color.white);
                ImmersiveUtils.setImmersive(this, false, true);
            } else {
                //黑字
                ((LyActivityPayNineteenLayoutBinding) binding).payNineteenCommontitle
                        .setTitleText("会员权益")
                        .setTitleColor(R.color.app_theme_text_first_level)
                        .setIconColor(R.color.app_theme_text_first_level);
                ImmersiveUtils.setImmersive(this, true, true);
            }
            // Float division keeps the fraction, e.g. 150/300 = 0.5 times 255 = 127.5, truncated
            // to 127.
            alpha = (int) ((overallXScroll * 1.0f / height) * 255);
            // Above height the ratio would exceed 255, so full opacity is set directly instead.
            if (overallXScroll < height) {
                ((LyActivityPayNineteenLayoutBinding) binding).payNineteenCommontitle.getRootView().
                        getBackground().mutate().setAlpha(alpha);
            } else {
                ((LyActivityPayNineteenLayoutBinding) binding).payNineteenCommontitle.getRootView().
                        getBackground().mutate().setAlpha(255);
            }
        }
    }

    //点击统计，默认空实现
    @Override
    public void onClickStatistic(String about) {

    }

    /**
     * Funnels into the overridable onClickStatistic, which does nothing unless a subclass
     * overrides it.
     */
    private void clickStatistic(String eventName) {
        onClickStatistic(eventName);
    }

    //点击监听
    @Override
    public void onClick(View v) {
        // Reports the click to the tracking library before any branch runs.
        Tracker.onClick(v);
        int viewId = v.getId();
        // The two rows toggle each other, and this selected state is the only thing clickPay reads
        // to choose a channel.
        if (viewId == ((LyActivityPayNineteenLayoutBinding) binding).paycouponWechatRlyt.getId()) {
            clickStatistic("点击微信支付");
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponWechatRlyt.setSelected(true);
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponAlipayRlyt.setSelected(false);
        } else if (viewId == ((LyActivityPayNineteenLayoutBinding) binding).paycouponAlipayRlyt.getId()) {
            clickStatistic("点击支付宝支付");
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponWechatRlyt.setSelected(false);
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponAlipayRlyt.setSelected(true);
        } else if (viewId == ((LyActivityPayNineteenLayoutBinding) binding).paycouponNowPay.getId()) {
            clickStatistic("立即充值");
            // The bottom button passes an empty gift name, so any gift name left by an earlier
            // row-level clickPay is cleared.
            clickPay("");
        }
    }

    /**
     * When neither row is selected, nothing happens after mGiftName is stored.
     */
    public void clickPay(String giftName) {
        mGiftName = giftName;
        if (((LyActivityPayNineteenLayoutBinding) binding).paycouponWechatRlyt.isSelected()) {
            onClickWechat();
        } else if (((LyActivityPayNineteenLayoutBinding) binding).paycouponAlipayRlyt.isSelected()) {
            onClickAlipay();
        }
    }

    //回退操作
    public void toFinish() {
        onClickStatistic("退出");
        finish();
    }

    //条目里按钮的交互
    @Override
    public void onClickWechat() {
        // Without a network, a toast is shown and mPayType keeps its previous value.
        if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils3.showShortTextWithGravity(mActivity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        mPayType = "1";
        // The "state_19_9_coupon" tag must match the check in onLoginEvent for payment to resume
        // after login.
        if (!OsUserCenter.getInstance().isLogin()) {
            LoginNavigator.navigateToLogin(
                    mActivity,
                    "state_19_9_coupon"
            );
        } else {
            optionPay();
        }
    }

    @Override
    public void onClickAlipay() {
        if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils3.showShortTextWithGravity(mActivity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        // Same flow as onClickWechat, with "2" as the channel.
        mPayType = "2";
        if (!OsUserCenter.getInstance().isLogin()) {
            LoginNavigator.navigateToLogin(
                    mActivity,
                    "state_19_9_coupon"
            );
        } else {
            optionPay();
        }
    }

    @Override
    public void onClickCustomer(Context context) {
        // Uses this activity rather than the passed context for both the network check and the
        // chat call.
        if (!TsNetworkUtils.isNetworkAvailable(this)) {
            ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        WeChatFactory.openDefaultCustomerServiceChat(this, this);
    }


    @Override
    public void onClickFeedback(Context context) {
        LoginNavigator.navigateToFeedback(context);
    }

    /**
     * Left empty here, so rule taps from rows do nothing unless overridden.
     */
    @Override
    public void onClickRegulation(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks so the callback no longer writes to views of a destroyed activity, then
        // drops the EventBus registration made in initView.
        if (mTimerHelper != null) mTimerHelper.stop();

        //取消eventbus订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // Only the first back press (repeat count 0) on an activity that is not already finishing
        // goes through toFinish; held keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            try {
                if (!this.isFinishing()) {
                    toFinish();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    //倒计时回调
    private CountDownHelper.Callback mCountDownCallback = new CountDownHelper.Callback() {
        @Override
        public void onTick(long milliseconds) {
            countDown();
        }

        @Override
        public void onComplete(String message) {
        }
    };

    public abstract String getCommodityType();

    //刷新倒计时显示
    private void countDown() {
        long diff = startTime - System.currentTimeMillis();
        if (diff > 0) {
            // Whole seconds are passed, e.g. a diff of 125500 ms becomes 125.
            TsEndTimeBean endTimeBean = TimeFormatter.formatSeconds(diff / 1000);
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponEndtimeMinute.setText(endTimeBean.minutes);
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponEndtimeSecond.setText(endTimeBean.second);
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponEndtimeMillisecond.setText(endTimeBean.millisecond);
        } else {
            //倒计时结束
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponEndtimeMinute.setText("00");
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponEndtimeSecond.setText("00");
            ((LyActivityPayNineteenLayoutBinding) binding).paycouponEndtimeMillisecond.setText("00");
        }
    }

    @Override
    public String getCouponYywId() {
        // Defaults for the CouponActions contract; subclasses may override them.
        return null;
    }

    @Override
    public int getCouponYywBackground() {
        return 0;
    }

    //获取到coupon
    private CouponBean getCoupon() {
        // Returns the coupon of the last tier that has one, or null when the list is null or no
        // tier carries a coupon. mCommodityBean must already be set.
        CouponBean coupon = null;
        if (mCommodityBean.commodityPriceList == null) return null;
        for (PriceBean item : mCommodityBean.commodityPriceList) {
            if (item.coupon != null) {
                coupon = item.coupon;
            }
        }
        return coupon;
    }

    //登录结果，登录成功后继续支付
    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(OsLoginEvent event) {
        // The flag is cleared on every login event, whether or not payment resumes.
        AppFlags.enabled = false;
        // Resumes only on a successful login started from this screen's pay buttons, using the
        // mPayType chosen before the detour.
        if (event.flag && "state_19_9_coupon".equals(event.fromSource)) {
            optionPay();
        }
    }

    /**
     * 发起充值下单
     */
    public void optionPay() {
        // Does nothing until a tier is selected; the coupon number is null for a tier without a
        // coupon.
        if (mPriceBean != null) {
            LyPayRequest.submitOrderWithPhone(mPayType, mPriceBean.id,
                    mPriceBean.commodityInfoId, "", 1, mOrderCallback, mPriceBean.coupon == null ? null : mPriceBean.coupon.getCouponNo(), mGiftName);
        }
    }

    private PayCallback mOrderCallback = new PayCallback() {
        @Override
        public void onPayResult(PayResultBean payResultBean) {
            // A null result is ignored with no message.
            if (payResultBean == null) {
                return;
            }
            // An invalid coupon triggers a reload, which rebuilds the list and reselects a tier
            // from the fresh data.
            if (payResultBean.isCouponInvalid()) {
                ToastUtils2.showLongCentered("优惠券失效，请重新下单");
                requestData();
            } else {
                if (payResultBean.isAlipay()) {
                    // Request code 4 must match the filter in onOsPayEvent, or the payment result
                    // is never handled.
                    PayDialogs.showAlipayDialog(mActivity, payResultBean.msg, new PayDialogs.PromptCallback() {
                        @Override
                        public void onConfirm(String msg) {

                        }
                    }, 4);
                } else {
                    PayDialogs.showWechatDialog(mActivity, payResultBean.msg, new PayDialogs.PromptCallback() {
                        @Override
                        public void onConfirm(String msg) {

                        }
                    }, 4);
                }
            }
        }
    };

    public abstract boolean isNineteenCoupon();

    //支付结果（主线程）
    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(OsPayEvent event) {
        // Events with other request codes belong to other screens and are ignored.
        if (event.payRequestCode == 4) {
            UserService userService = ServiceLocator.getInstance().getService(UserService.class);
            if (event.flag) {
                //支付成功
                new Handler().postDelayed(() -> paySuccess(mPriceBean), 1000);
            } else {
                ToastUtils3.showShortTextWithGravity("支付失败");
            }
            // Runs after both success and failure and dereferences mPriceBean, which was non-null
            // when optionPay placed the order.
            if (isNineteenCoupon() && userService != null) {
                PayExtraBean payExtraBean = new PayExtraBean();
                payExtraBean.setCouponNo(mPriceBean.coupon == null ? null : mPriceBean.coupon.getCouponNo());
                payExtraBean.setGiftName(mGiftName);
                userService.handlePayEvent(this, event, mPriceBean, payExtraBean);
            }
        }
    }

    public abstract void paySuccess(PriceBean data);

    @Override
    public void onPause() {
        super.onPause();
        //暂停限时推购的定时任务
        if (mTimerHelper != null) mTimerHelper.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始限时推购的定时任务
        if (mTimerHelper != null) mTimerHelper.start(startTime - System.currentTimeMillis(), 10, mCountDownCallback);
    }

    //获取商品信息
    public void requestData() {
        // The list is refreshed after onOptionCommodity; with null data that method returns early
        // and the previous mList is passed again, which is null on a first load.
        LyPayRequest.commodityList(getCommodityType(), new CommodityCallback() {
            @Override
            public void onCommodityReceived(CommodityBean data) {
                onOptionCommodity(data);
                mAdapter.replace(mList);
            }
        });
    }

    //处理商品信息
    //会员权益的列表信息给哪几种类型的列表类型来绘制
    public void onOptionCommodity(CommodityBean data) {

        // With null data, mCommodityBean, mPriceBean and mList all keep their previous values.
        if (data == null) {
            //没有可用的商品
            ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_goods));
            return;
        }
        mCommodityBean = data;
        boolean isSelect = false;
        if (mCommodityBean.commodityPriceList != null) {
            // The first tier that is isDefault 1 or already selected wins and ends the loop. For
            // example, with [A(0, unselected), B(1)], A is skipped and B becomes mPriceBean.
            for (PriceBean item : mCommodityBean.commodityPriceList) {
                if (item.isDefault == 1) {
                    item.selected = true;
                }
                if (item.selected) {
                    isSelect = true;
                    //选中的商品
                    mPriceBean = item;
                    break;
                }
            }
            // With no default or selected tier, the first tier is chosen; an empty list leaves
            // mPriceBean unchanged.
            if (!isSelect && mCommodityBean.commodityPriceList.size() > 0) {
                mPriceBean = mCommodityBean.commodityPriceList.get(0);
                mCommodityBean.commodityPriceList.get(0).selected = true;
            }
        }
        // Rows are ordered as header, then the optional no-ad row, then rights; the adapter
        // receives them in this order.
        mList = new ArrayList<>();
        LyCouponTopBean topBean = new LyCouponTopBean();
        topBean.priceList = mCommodityBean.commodityPriceList;
        // The header's count span comes from config, not from the coupon end time that updateTime
        // applies.
        topBean.countTime = ConfigHelper.getAcdtMillis();
        if (mPriceBean != null) topBean.tips = mPriceBean.saveMoneyTips;
        mList.add(topBean);

        //优惠券页面额外展示免广告条目
        if (isNineteenCoupon()) {
            LyCouponNoadBean noadBean = new LyCouponNoadBean();
            mList.add(noadBean);
        }

        LyCouponRightsBean rightsBean = new LyCouponRightsBean();
        rightsBean.commodityDetail = mCommodityBean.commodityDetail;
        mList.add(rightsBean);

        // Runs after the list is built so startTime follows the newest coupon; the running timer
        // picks it up on its next tick.
        updateTime();
    }

    //更新疯抢时间
    private void updateTime() {
        CouponBean couponBean = getCoupon();
        if (couponBean != null && couponBean.getEndTime() != null) {
            // Treated as an absolute epoch-millisecond deadline, because countDown subtracts the
            // current time from it.
            startTime = couponBean.getEndTime();
        } else {
            // With no coupon end time, the deadline restarts at now plus the configured span on
            // every load.
            startTime = System.currentTimeMillis() + ConfigHelper.getAcdtMillis();
        }
    }

}
