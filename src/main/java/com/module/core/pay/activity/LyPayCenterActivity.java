/*
 * Runs a phone top-up screen where the user enters a number, picks a price card from a
 * three-column grid and pays in a panel that slides up. The same grid also shows coupon and
 * ticket-pack offers loaded through a view model. requestData asks the model for coupons, and
 * LiveData observers push coupons, commodities, ticket packs and phone checks into the adapters
 * and labels; showCoupon and refreshPrice then redraw the coupon row and the prices. Two panels
 * stacked on the root view take the payments and call back here to reload data and show result
 * dialogs. Event-bus events for login, ad updates and missing ads also trigger reloads, and
 * leaving the screen goes through a retain dialog or an ad chosen by remote switches.
 */
package com.module.core.pay.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.event.TsNoAdEvent;
import com.comm.common_sdk.event.TsUpdateAdEvent;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.comm.common_sdk.utils.TsRecyclerViewUtilKt;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.cyberia.sky.wxapi.WeChatFactory;
import com.module.core.LyGridSpaceItemDecoration;
import com.module.core.helper.LyCouponsHelper;
import com.module.core.pay.adapter.LyPayCenterAdapter;
import com.module.core.pay.adapter.LyTicketAdapter;
import com.module.core.pay.bean.LyPhoneCouponBean;
import com.module.core.pay.widget.LyPhonePayPayView;
import com.module.core.pay.widget.LyPhonePayTicketPayView2;
import com.module.core.user.activity.LyLoginActivity;
import com.module.core.user.databinding.LyActivityPayCenterLayoutBinding;
import com.module.core.vm.LyPayCenterModel;
import com.service.user.UserService;
import com.service.user.bean.CommodityBean;
import com.service.user.bean.OsUserCenter;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsLoginEvent;
import com.service.user.event.OsPayEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ActivityRuleDialog;
import unnamed.AppConfig;
import unnamed.ToastUtils2;
import unnamed.ClickGuard;
import unnamed.CouponPayDialogs;
import unnamed.DimenUtils;
import unnamed.GiftCallback;
import unnamed.ImmersiveUtils;
import unnamed.Logger;
import unnamed.MmkvStore;
import unnamed.OsUserYywAdHelper;
import unnamed.PayDialogHelper;
import unnamed.PayOrderHelper;
import unnamed.PhonePayListener;
import unnamed.AdManager;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtils;
import unnamed.TicketItemCallback;
import unnamed.TicketPayListener;
import unnamed.ToastUtils3;

/**
 * 话费充值页面
 */
@Route(path = "/usercenter/user")
public class LyPayCenterActivity extends TsBaseBusinessActivity<LyActivityPayCenterLayoutBinding>
        implements View.OnClickListener {

    /**
     * Grid adapter for the price cards and the appended ticket card; it also holds the coupon
     * list, the current selection and the best coupon read by showCoupon, refreshPrice and
     * payPhone.
     */
    private LyPayCenterAdapter adapter;
    /**
     * Set in onResume and cleared in onPause; updateAd reads it so ad-update events reload data
     * only while the screen is in the foreground.
     */
    public boolean isResume;
    public static final String LOGIN_REQUEST = "login_request";
    /**
     * Created in initData before any observer is attached; every server request from this screen
     * goes through it.
     */
    private LyPayCenterModel mPayCenterModel;

    /**
     * Slide-up panel that pays for a top-up; built invisible in initPayView and shown by
     * showPhonePayView.
     */
    private LyPhonePayPayView mPhonePayView;
    /**
     * Slide-up panel that buys a ticket pack; fed either by the grid's ticket card or by a
     * commodity passed in the launching intent.
     */
    private LyPhonePayTicketPayView2 mTicketPayView;
    /**
     * Only updateUI sets this to true. The pay button refuses to go on while it is false, and any
     * edit that leaves 1 to 12 characters, or a failed phone check, resets it.
     */
    public boolean phoneNumberTag;

    //进入支付页类型，为2时券包商品加载后直接显示券包支付页面
    private int mPayPage = 1;

    //券包商品
    private CommodityBean mCommodityBeanTicket;
    //0元券包
    private List<CommodityBean> mTicketList = new ArrayList<>();
    /**
     * Starts out backed by mTicketList; the ticket observer later swaps in the server list through
     * replace.
     */
    private LyTicketAdapter mTicketAdapter;

    /**
     * 界面返回挡板 弹框
     */
    private PayDialogHelper mDialogHelper = null;

    /**
     * The event-bus registration here is paired with the unregister in onDestroy; setup continues
     * in initData once the screen is styled.
     */
    @Override
    public void initView() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_theme_transparent), 0);
        ImmersiveUtils.setImmersive(this, true, true);
        // 设置界面切换动画
        overridePendingTransition(R.anim.ts_common_activity_no_anim, R.anim.ts_common_activity_no_anim);
        //注册eventBus
        EventBus.getDefault().register(this);
        initData();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(OsLoginEvent commonLoginEvent) {
        // Only successful logins matter. The source string says what the login was for: the
        // order-progress source is the one onClick passes to startLoginActivity, and the other two
        // sources reload coupons and commodities.
        if (commonLoginEvent.flag) {
            if ("state_login_payconter".equals(commonLoginEvent.fromSource)) {
                //登录成功，显示支付页面
                Logger.debug("dkk", "登录成功，显示支付页面");
                requestData();
            } else if ("state_login_payconter_order".equals(commonLoginEvent.fromSource)) {
                PayOrderHelper.getInstance().openOrderProgress(this, "");
            } else if ("state_login_phone_pay_ticket".equals(commonLoginEvent.fromSource)) {
                //登录成功
                requestData();
            }
        }
    }

//=============================================初始化===============================================

    private void initData() {
        // Scoped to this activity, so the model and its LiveData survive configuration changes.
        mPayCenterModel = new ViewModelProvider(this).get(LyPayCenterModel.class);
        Intent intent = getIntent();
        CommodityBean commodityBean = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // key_pay_page defaults to 1; only the value 2 changes behaviour, making
                // onOptionCommodityTicket open the ticket panel as soon as the pack arrives.
                mPayPage = bundle.getInt("key_pay_page", 1);
                commodityBean = bundle.getParcelable("key_pay_commodity");
            }
        }

        // Order matters: the adapters and both panels must exist before requestData feeds the
        // observers, and before showPhonePayTicketViewFromIntent, which toasts and returns if the
        // ticket panel is null.
        initTitle();
        initRecyclerView();
        initTicketRecyclerView();
        initEdittext();
        initPayView();
        initListener();
        initObserverListener();
        requestData();
        OsUserYywAdHelper.getInstance().loadMidBanner(this,
                binding.paycenterBanner);

        // A commodity passed in the intent opens its ticket panel at once; a missing extra makes
        // this a no-op.
        showPhonePayTicketViewFromIntent(commodityBean);
    }

    private void initEdittext() {
        // Formatting with an empty argument shows the tip without a number until one is accepted.
        String priceString = String.format(getResources().getString(R.string.paycenter_price_phone_tips), "");
        binding.paycenterPhoneTips.setText(priceString);

        binding.paycenterPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts any spaces in the field; 13 characters fit 11 digits with two
                // separators, e.g. "131 2345 6789". Lengths 1 to 12 only clear the flag and leave
                // the tip text as it was, and empty input restores the neutral tip.
                int length = s.length();
                if (length >= 13) {
                    //手机号码
                    optionEdittext(s.toString());
                } else if (length == 0) {
                    String priceString = String.format(getResources().getString(R.string.paycenter_price_phone_tips), "");
                    binding.paycenterPhoneTips.setText(priceString);
                    binding.paycenterPhoneTips.setSelected(false);
                } else {
                    //标签设为false
                    phoneNumberTag = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initListener() {
        binding.paycenterPhoneEt.setOnClickListener(this);
        binding.paycenterFeedback.setOnClickListener(this);
        binding.paycenterRuleTips.setOnClickListener(this);
        binding.paycenterPhoneClyt.setOnClickListener(this);
        binding.btnCouponReceive.setOnClickListener(this);
        binding.btnEnablePay.setOnClickListener(this);
    }

    private void initObserverListener() {
        //观察支付数据
        mPayCenterModel.getCommodityData().observe(this, commodityBean -> {
            // Each new commodity replaces the grid's price cards and redraws the coupon row and
            // the prices.
            onOptionCommodity(commodityBean);
        });
        //观察0元券包商品
        mPayCenterModel.getCommodityTicketData().observe(this, commodityBean -> {
            // Both ticket sources are observed, but AppConfig.getTicketType() decides which is
            // used: type 1 takes this data and type 2 the 19.9 data. The field must be set before
            // onOptionCommodityTicket runs, because that method copies its name and id onto the
            // chosen price.
            if (AppConfig.getTicketType() == 1) {
                mCommodityBeanTicket = commodityBean;
                onOptionCommodityTicket(commodityBean);
            }
        });
        //观察19.9商品
        mPayCenterModel.getCommodityTicket19Data().observe(this, commodityBean -> {
            if (AppConfig.getTicketType() == 2) {
                mCommodityBeanTicket = commodityBean;
                onOptionCommodityTicket(commodityBean);
            }
        });
        //检查手机号码信息
        mPayCenterModel.getCheckPhoneData().observe(this, phone -> {
            // An empty or null result, which optionEdittext also posts for malformed numbers,
            // turns the tip into the error text. payPhone later detects that state by comparing
            // the tip with the same string resource.
            if (!TextUtils.isEmpty(phone)) {
                updateUI(phone);
            } else {
                binding.paycenterPhoneTips.setSelected(true);
                binding.paycenterPhoneTips.setText(R.string.paycenter_price_phone_error);
                phoneNumberTag = false;
            }
        });

        /*
         * 观察优惠券数据
         */
        mPayCenterModel.getCouponData().observe(this, phoneCouponBeans -> {
            // A null list counts as a failed load and closes the screen. Otherwise the adapter's
            // coupon list is replaced in place and the model is asked for pay-center data with an
            // empty argument.
            if (phoneCouponBeans != null) {
                adapter.phoneCouponBean.clear();
                adapter.phoneCouponBean.addAll(phoneCouponBeans);
                mPayCenterModel.payCenter("");
            } else {
                ToastUtils2.showShortCentered("获取信息失败，请稍后重试");
                finish();
            }
        });

        /*
         * 观察0元券包数据
         */
        mPayCenterModel.getTicketsData().observe(this, commodityBeans -> {
            // Replaces both the field and the adapter contents; a null result keeps the previous
            // list.
            if (commodityBeans != null) {
                mTicketList = commodityBeans;
                mTicketAdapter.replace(commodityBeans);
            }
        });
    }

    /**
     * Creates the dialog helper used by the success and retain dialogs, then both panels. Each
     * panel starts invisible and is hidden again by its own close callback.
     */
    private void initPayView() {
        //界面返回挡板
        mDialogHelper = new PayDialogHelper(this);

        //手机充值
        mPhonePayView = new LyPhonePayPayView(this, new PhonePayListener() {
            @Override
            public void onClose() {//关闭半屏
                mPhonePayView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPaySuccess() {//充值成功弹出弹窗
                Log.w("dkk", "手机充值话费成功");
                // Returns before touching the panel if the field was never set; otherwise data is
                // reloaded and the panel hidden before the success dialog, whose callbacks do
                // nothing.
                if (mPhonePayView == null) {
                    return;
                }
                requestData();
                mPhonePayView.setVisibility(View.INVISIBLE);

                mDialogHelper.showRechargeSuccessDialog(new PayDialogHelper.PayDialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
        mPhonePayView.setVisibility(View.INVISIBLE);

        //0元券包
        mTicketPayView = new LyPhonePayTicketPayView2(this, new TicketPayListener() {

            @Override
            public void onClose() {//关闭半屏
                mTicketPayView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTicketPaySuccess(PriceBean priceBean, CommodityBean commodityBeanTicket) {//购买礼包券成功弹出弹窗
                Log.w("dkk", "购买礼包券成功");
                if (mTicketPayView == null) {
                    return;
                }
                requestData();
                mTicketPayView.setVisibility(View.INVISIBLE);

                // Commodity type "5" shows the success dialog, whose close and next both reload
                // data, and opens the help center when a UserService is registered. Type "13" and
                // any other type do nothing more.
                if ("5".equals(commodityBeanTicket.commodityType)) {
                    //9.9类型弹窗
                    CouponPayDialogs.showPaySuccess99(LyPayCenterActivity.this,
                            new CouponPayDialogs.DialogCallback() {
                                @Override
                                public void close() {
                                    requestData();
                                }

                                @Override
                                public void next() {
                                    requestData();
                                }
                            }, priceBean);

                    UserService mUserService = ServiceLocator.getInstance().getService(UserService.class);
                    if (mUserService != null) {
                        mUserService.openHelpCenter(LyPayCenterActivity.this);
                    }
                } else if ("13".equals(commodityBeanTicket.commodityType)) {
                    //19.9类型不弹窗
                }
            }

            // Hides the panel, then reads the commodity held by the panel itself, not the activity
            // field of the same name. The pay event is forwarded to UserService only when that
            // commodity's type is "13".
            @Override
            public void onPayEvent(OsPayEvent osPayEvent, PriceBean selectSinglePriceBean, PayExtraBean payExtraBean) {
                //半屏关闭
                mTicketPayView.setVisibility(View.INVISIBLE);

                //判断当前半屏商品类型
                CommodityBean mCommodityBeanTicket = mTicketPayView.getCommodityBeanTicket();
                if (mCommodityBeanTicket != null
                        && "13".equals(mCommodityBeanTicket.commodityType)) {
                    //如果为19.9商品
                    UserService mUserService = ServiceLocator.getInstance().getService(UserService.class);
                    if (mUserService != null) {
                        mUserService.handlePayEvent(LyPayCenterActivity.this, osPayEvent, selectSinglePriceBean, payExtraBean);
                    }
                }
            }
        });
        mTicketPayView.setVisibility(View.INVISIBLE);

        //设置半屏view
        ViewGroup rootView;
        // Both panels are added after the inflated content, so with the default child drawing
        // order they draw above it and cover the screen when visible.
        rootView = (ViewGroup) binding.getRoot();
        rootView.addView(mPhonePayView);
        rootView.addView(mTicketPayView);
    }

    private void initRecyclerView() {
        // Three columns, the same count the item decoration below is built with.
        TsRecyclerViewUtilKt.setupGridLayoutManager(binding.paycenterPriceRecyclerview, 3, 1, false, true, true);
        binding.paycenterPriceRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Converted from 6dp and 7dp to pixels; the decoration receives the 7dp value second and
        // the 6dp value third.
        int horizontalSpacing = DimenUtils.dp2px(this, 6);
        int verticalSpacing = DimenUtils.dp2px(this, 7);
        //绘制样式
        binding.paycenterPriceRecyclerview.addItemDecoration(new LyGridSpaceItemDecoration(3, verticalSpacing, horizontalSpacing));

        adapter = new LyPayCenterAdapter(this);
        binding.paycenterPriceRecyclerview.setAdapter(adapter);
    }

    private void initTicketRecyclerView() {
        TsRecyclerViewUtilKt.setupGridLayoutManager(binding.paycenterTicketRecyclerview, 3, 1, false, true, true);
        binding.paycenterTicketRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A single 2dp value goes into the third argument slot, the one the price grid fills with
        // its 6dp value, with 0 in the second slot.
        int verticalSpacing = DimenUtils.dp2px(this, 2);
        //绘制样式
        binding.paycenterTicketRecyclerview.addItemDecoration(new LyGridSpaceItemDecoration(3, 0, verticalSpacing));

        mTicketAdapter = new LyTicketAdapter(mTicketList);
        // Price clicks are ignored. A ticket click logs a label chosen by subType ("3", "2" or
        // "1", otherwise null) and opens the ticket panel for that commodity.
        mTicketAdapter.setItemCallback(new TicketItemCallback() {
            @Override
            public void onPriceClick(PriceBean priceBean) {
            }

            @Override
            public void onTicketClick(CommodityBean commodityBean) {
                //如果点击了券包，则显示对应的支付页面
                LyStatisticHelper.huafeiPageClick(TextUtils.equals("3", commodityBean.subType) ? "购买—5元券包" :
                        TextUtils.equals("2", commodityBean.subType) ? "购买—3元券包" :
                                TextUtils.equals("1", commodityBean.subType) ? "购买—1元券包" : null);
                showPhonePayTicketViewFromIntent(commodityBean);
            }
        });
        binding.paycenterTicketRecyclerview.setAdapter(mTicketAdapter);
    }

    private void initTitle() {
        binding.paycenterCommontitle.setBgColor(R.color.transparent)
                .setTitleColor(R.color.app_theme_text_color)
                .setTitleText("充值中心")
                .setRightText("充值进度")
                .setRightTextColor(R.color.app_theme_text_color)
                .setRightTextSize(12);
        binding.paycenterCommontitle.getBackImageView().setImageResource(R.mipmap.ts_common_icon_back);
        binding.paycenterCommontitle.getBackImageView().setVisibility(View.VISIBLE);

        // The title's back image goes through showRetainDialog instead of finishing directly, the
        // same as the hardware back key in onKeyDown.
        binding.paycenterCommontitle.setSpecialLeftFinish(this::showRetainDialog);
        // The right-hand text is routed to onClick, where it is matched by its view id.
        binding.paycenterCommontitle.getRightTv().setOnClickListener(this);
    }

//=============================================业务逻辑===============================================

    private void onOptionCommodity(CommodityBean commodityBean) {
        // A null commodity or a null price list shows the no-goods toast and leaves the grid
        // unchanged.
        if (commodityBean == null) {
            ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_goods));
            return;
        }

        List<PriceBean> mData = commodityBean.commodityPriceList;
        if (mData == null) {
            ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_goods));
            return;
        }
        // Each price card carries its commodity id from here on.
        for (PriceBean priceBean : mData) {
            priceBean.goodsId = commodityBean.id;
        }

        adapter.setNewData(mData);
        // When nothing is selected after setNewData, position 2 (the third card) becomes the
        // default; an existing selection is left as it is.
        if (adapter.getSelectSingle() == null) {
            adapter.clickTag(2);
        }

        // showCoupon ends by calling refreshPrice, so both the coupon row and the prices follow
        // the new list.
        showCoupon();
    }

    private void onOptionCommodityTicket(CommodityBean commodityBean) {
        if (commodityBean == null) {
            ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_goods));
            return;
        }

        List<PriceBean> commodityPriceList = commodityBean.commodityPriceList;
        if (commodityPriceList == null || commodityPriceList.isEmpty()) {
            ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_goods));
            return;
        }

        // Picks the first price whose sellOut is "0". A null entry ends the method before later
        // entries are checked, and a list with no such price adds nothing.
        PriceBean priceBeanTicket = null;
        for (PriceBean priceBean : commodityPriceList) {
            if (priceBean == null) {
                return;
            }

            //取第一个未抢完的
            if ("0".equals(priceBean.sellOut)) {
                priceBeanTicket = priceBean;
                break;
            }
        }

        if (priceBeanTicket == null) {
            return;
        }

        // Name and id come from the field, not the argument; both observers assign the same object
        // to the field just before calling. sellOut is then overwritten with "2" and the price is
        // flagged as a ticket before it is appended after the price cards.
        priceBeanTicket.ticketTitle = mCommodityBeanTicket.commodityName;
        priceBeanTicket.sellOut = "2";
        priceBeanTicket.isTicket = true;
        priceBeanTicket.goodsId = mCommodityBeanTicket.id;
        adapter.addData(priceBeanTicket);

        //判断进入页面模式
        if (2 == mPayPage) {
            // Only screens opened with key_pay_page 2 open the panel automatically.
            showPhonePayTicketView();
        }
    }

    private void optionEdittext(String phoneNumber) {
        if (phoneNumber.isEmpty()) return;
        // Spaces are removed before matching, so "131 2345 6789" becomes the 11 digits
        // 13123456789.
        String nowNumber = phoneNumber.replace(" ", "").trim();
        // A valid number is either checked by the server, whose answer arrives in the check-phone
        // observer, or accepted at once, depending on AppConfig.isPhoneCheckEnabled(). An invalid
        // one posts null so the observer shows the error.
        if (checkTel(nowNumber)) {
            // UI界面展示
            if (AppConfig.isPhoneCheckEnabled()) {
                //调用API验证手机号码
                mPayCenterModel.checkPhone(nowNumber);
            } else {
                //直接验证手机号码
                updateUI(nowNumber);
            }
        } else {
            mPayCenterModel.getCheckPhoneData().postValue(null);
        }
    }

    private void payPhone(PriceBean priceBean, LyPhoneCouponBean
            phoneCouponBean) {
        // With a null price the panel is shown without new data and keeps whatever it last held.
        if (mPhonePayView == null) {
            ToastUtils3.showShortText("显示支付页面异常");
            return;
        }

        if (priceBean != null) {
            String phoneNumber = binding.paycenterPhoneEt.getEditableText().toString().replace(" ", "");
            String phoneNumberText = binding.paycenterPhoneTips.getText().toString();
            // Paying needs a non-empty number, with spaces stripped, and a tip that is not showing
            // the error text.
            if (TextUtils.isEmpty(phoneNumber) ||
                    phoneNumberText.equals(getResources().getString(R.string.paycenter_price_phone_error))) {
                ToastUtils3.showShortText("请输入正确的手机号码");
                return;
            }

            mPhonePayView.setData(priceBean, phoneNumber, phoneCouponBean);
            showPhonePayView();
        } else {
            showPhonePayView();
        }
    }

//================================================工具类==============================================

    private boolean checkTel(String string) {
        // Eleven digits: a 1, then 1 to 9, then nine more. "13123456789" matches, "10123456789"
        // fails on its second digit, and inputs that still contain spaces fail.
        String pattern = "^[1][1-9][0-9]{9}$";
        return Pattern.compile(pattern).matcher(string).matches();
    }

    private void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called from updateUI and after a card click.
        imm.hideSoftInputFromWindow(binding.paycenterPhoneEt.getWindowToken(), 0);
    }

    private void refreshPrice() {
        // The best held coupon decides the current price. Nothing is updated when no card is
        // selected.
        LyPhoneCouponBean maxPhonecouponBean = adapter.getCurrentHoldMaxCoupon();
        PriceBean priceBean = adapter.getSelectSingle();
        if (priceBean != null) {
            float originPrice;
            try {
                // An unparsable price falls back to 0, so the original-price label shows 0.
                originPrice = Float.parseFloat(priceBean.price);
            } catch (Exception e) {
                e.printStackTrace();
                originPrice = 0;
            }

            //原价
            binding.tvPriceOrigin.setText("原价￥" + (int) originPrice);

            // Prices are truncated to whole units, so "49.9" shows as 49. With a coupon, the
            // current price is the coupon's usage amount minus its face value, e.g. 50 - 5 shows
            // 45, whatever the selected price is.
            if (maxPhonecouponBean != null) {
                //现价为 使用金额-优惠券面额
                binding.tvPrice.setText("" + (int) (maxPhonecouponBean.getUsePrice() - maxPhonecouponBean.getPrice()));
            } else {
                //现价为原价
                binding.tvPrice.setText("" + (int) originPrice);
            }
        }
    }

    /**
     * The single reload entry point: it only loads coupons, and the coupon observer then requests
     * pay-center data, so one call reloads everything.
     */
    private void requestData() {
        //获取服务端数据
        mPayCenterModel.getCouponList();
    }

    /**
     * Three states keyed on the adapter's best coupon. None shows the empty row, getReceive() == 1
     * shows the receive row with the face value, and any other value shows the held row with the
     * value and the count. Exactly one row is visible afterwards.
     */
    private void showCoupon() {
        LyPhoneCouponBean currentMaxCoupon = adapter.getCurrentMaxCoupon();
        if (currentMaxCoupon == null) {//没有获得优惠券
            //显示未获得优惠券
            binding.rlCouponNothing.setVisibility(View.VISIBLE);
            binding.rlCouponExist.setVisibility(View.GONE);
            binding.rlCouponReceive.setVisibility(View.GONE);
        } else if (currentMaxCoupon.getReceive() == 1) {//获得优惠券 未领取
            //显示获得待领取优惠券
            binding.rlCouponNothing.setVisibility(View.GONE);
            binding.rlCouponExist.setVisibility(View.GONE);
            binding.rlCouponReceive.setVisibility(View.VISIBLE);
            binding.tvCouponReceive.setText("" + (int) currentMaxCoupon.getPrice());
        } else {//获得优惠券 已领取
            //显示已领取优惠券
            binding.rlCouponNothing.setVisibility(View.GONE);
            binding.rlCouponExist.setVisibility(View.VISIBLE);
            binding.rlCouponReceive.setVisibility(View.GONE);

            binding.tvCouponExist.setText("" + (int) currentMaxCoupon.getPrice());
            binding.tvCouponNum.setText(currentMaxCoupon.getCouponNum() + "张");
        }

        refreshPrice();
    }

    //显示支付页面 券包购买
    private void showPhonePayTicketView() {
        // Uses the ticket card currently in the grid together with the field commodity; with no
        // ticket card nothing happens.
        if (mTicketPayView == null) {
            ToastUtils3.showShortText("显示支付页面异常");
            return;
        }

        PriceBean priceBean = adapter.getTicketBean();
        if (priceBean != null) {
            mTicketPayView.setData(priceBean, mCommodityBeanTicket);
            // Only a hidden panel is animated and counted, so repeated calls while it is open just
            // refresh its data. The slide runs from one view height below to 0; before the first
            // layout getHeight() returns 0, and the panel appears without moving.
            int visibility = mTicketPayView.getVisibility();
            if (visibility != View.VISIBLE) {
                mTicketPayView.setVisibility(View.VISIBLE);

                View animView = mTicketPayView.findViewById(R.id.anim_view);
                ObjectAnimator.ofFloat(animView, "translationY", animView.getHeight(), 0)
                        .start();

                //发送统计
                mTicketPayView.addShowStatistic();
            }
        }
    }

    //显示支付页面 券包购买
    private void showPhonePayTicketViewFromIntent(CommodityBean commodityBean) {
        // Unlike showPhonePayTicketView, this works from the commodity passed in and does not
        // touch the grid.
        if (commodityBean == null) {
            return;
        }

        List<PriceBean> commodityPriceList = commodityBean.commodityPriceList;
        if (commodityPriceList == null || commodityPriceList.isEmpty()) {
            return;
        }

        if (mTicketPayView == null) {
            ToastUtils3.showShortText("显示支付页面异常");
            return;
        }

        PriceBean priceBeanTicket = null;
        // Takes the first price with sellOut "0"; if none qualifies, the panel stays as it was.
        for (PriceBean priceBean : commodityPriceList) {
            //取第一个未抢完的
            if ("0".equals(priceBean.sellOut)) {
                priceBeanTicket = priceBean;
                break;
            }
        }

        if (priceBeanTicket != null) {
            mTicketPayView.setData(priceBeanTicket, commodityBean);
            int visibility = mTicketPayView.getVisibility();
            if (visibility != View.VISIBLE) {
                mTicketPayView.setVisibility(View.VISIBLE);

                View animView = mTicketPayView.findViewById(R.id.anim_view);
                ObjectAnimator.ofFloat(animView, "translationY", animView.getHeight(), 0)
                        .start();

                //发送统计
                mTicketPayView.addShowStatistic();
            }
        }
    }

    //显示支付页面
    private void showPhonePayView() {
        // No null check here; payPhone checks the panel before calling, and initPayView creates it
        // during setup.
        int visibility = mPhonePayView.getVisibility();
        if (visibility != View.VISIBLE) {
            mPhonePayView.setVisibility(View.VISIBLE);

            View animView = mPhonePayView.findViewById(R.id.anim_view);
            ObjectAnimator.ofFloat(animView, "translationY", animView.getHeight(), 0)
                    .start();

            //发送统计
            mPhonePayView.addShowStatistic();
        }
    }

    /**
     * 返回时按配置展示广告弹窗或挽留弹窗
     */
    private void showRetainDialog() {

        //每个用户双倍一次
        boolean hasDouble = MmkvStore.getDefault().getBoolean("coupons_has_double", false);
        //是否开启双倍 buff
        boolean ly_huafei_entryback_double_video = AdManager.getInstance().isEnabled("ly_huafei_entryback_double_video");

        //开启挽留弹窗，点击返回，展示弹窗
        if (AdManager.getInstance().isEnabled("ly_huafei_back")) {
            // Three outcomes. With "ly_huafei_back" off, the screen just finishes. With it on, the
            // double-video switch on and the stored "coupons_has_double" flag still false, a back
            // ad is loaded. Otherwise the retain dialog is shown. This class only reads the flag
            // and never writes it.
            if (ly_huafei_entryback_double_video && !hasDouble) {
                //点击看广告领取奖励弹窗
                OsUserYywAdHelper.getInstance().loadBackAd(this, new GiftCallback() {
                    // Showing the gift reloads data, dismissing it closes the screen, and claiming
                    // it shows the reward title as a toast.
                    @Override
                    public void onGiftShow() {
                        requestData();
                    }

                    @Override
                    public void onGiftDismiss() {
                        finish();
                    }

                    @Override
                    public void onGiftClaimed(String rewardTitle) {
                        ToastUtils3.showShortText(rewardTitle);
                    }
                });
            } else {
                //弹出挽留弹窗
                mDialogHelper.showRetainDialog(new PayDialogHelper.PayDialogCallback() {
                    // Cancel closes the screen; confirm and dismiss leave the user here.
                    @Override
                    public void onCancel() {
                        //取消 直接关闭页面
                        finish();
                    }

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        } else {
            finish();
        }
    }

    /**
     * Shows the accepted number in the tip, clears the error state, hides the keyboard and sets
     * phoneNumberTag, the flag the pay button checks.
     */
    private void updateUI(String nowNumber) {
        String priceString = String.format(getResources().getString(R.string.paycenter_price_phone_tips),
                "(" + nowNumber + ")");
        binding.paycenterPhoneTips.setText(priceString);
        binding.paycenterPhoneTips.setSelected(false);
        hideKeyboard();

        //标签设为true
        phoneNumberTag = true;
    }

//================================================点击事件==============================================

    @Override
    public void onClick(View v) {
        // Logs every click through the tracker before it is dispatched below.
        Tracker.onClick(v);
        int viewId = v.getId();
        // Card clicks are handled before the fast-click guard, so they are never throttled; they
        // then reach the guard and the branch chain below, where no branch matches this id.
        if (viewId == R.id.vParent1) {
            //卡片点击
            int tag = (int) v.getTag(R.id.position);
            // The card view must carry its adapter position as an Integer tag under R.id.position,
            // or the cast above fails.
            PriceBean mData = adapter.getItem(tag);
            if (mData == null) {
                return;
            }

            // sellOut "1" and "3" only show a toast. Any other value needs a network connection,
            // logs the price and selects the card if it is not already selected.
            if ("1".equals(mData.sellOut)) {
                //已抢空
                ToastUtils3.showShortText("已抢空");
            } else if ("3".equals(mData.sellOut)) {
                //未开放
                ToastUtils3.showShortText("敬请期待");
            } else {
                boolean b = TsNetworkUtils.isNetworkAvailable(this);
                if (!b) {
                    ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_net_tips));
                    return;
                }

                //点击充值商品时的统计
                LyStatisticHelper.huafeiPageClick(mData.price + "元充值");
                if (!mData.selected) {
                    adapter.clickTag(tag);
                    showCoupon();
                }
                hideKeyboard();
            }
        }

        // Every branch below is skipped for rapid repeat clicks.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (viewId == binding.paycenterCommontitle.getRightTv().getId()) {
            //进度按钮
            LyStatisticHelper.huafeiPageClick("充值进度");

            boolean b = TsNetworkUtils.isNetworkAvailable(this);
            if (!b) {
                ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            // Logged-out users go to login with the order source, which onLoginEvent matches to
            // open order progress.
            if (!OsUserCenter.getInstance().isLogin()) {
                startLoginActivity(this, "state_login_payconter_order");
            } else {
                PayOrderHelper.getInstance().openOrderProgress(this, "");
            }
        } else if (viewId == binding.paycenterPhoneEt.getId()) {
            //手机号输入框点击不做处理
        } else if (viewId == binding.paycenterFeedback.getId()) {
            //联系客服
            boolean b = TsNetworkUtils.isNetworkAvailable(this);
            if (!b) {
                ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.toast_no_net_tips));
                return;
            }

            WeChatFactory.openDefaultCustomerServiceChat(this, this);
        } else if (viewId == binding.paycenterRuleTips.getId()) {
            //活动规则
            LyStatisticHelper.huafeiPageClick("活动规则");
            ActivityRuleDialog.getInstance().show(this);
        } else if (viewId == binding.btnCouponReceive.getId()) {
            //立即领取 看广告
            LyStatisticHelper.huafeiPageClick("立即领取");
            OsUserYywAdHelper.getInstance().loadFreePayAd(this, () -> {
                LyCouponsHelper.showWithCallback(this, () -> requestData());
            });
        } else if (viewId == binding.btnEnablePay.getId()) {
            //立即充值
            LyStatisticHelper.huafeiPageClick("立即充值");

            // Two checks, an empty field and then phoneNumberTag; payPhone checks the tip text
            // again before filling the panel with the selected price and the best held coupon.
            if (TextUtils.isEmpty(binding.paycenterPhoneEt.getText())) {
                ToastUtils2.showShortCentered("请输入手机号码");
                return;
            }
            if (!phoneNumberTag) {
                ToastUtils2.showShortCentered("请输入正确的手机号码");
                return;
            }

            //发起支付
            payPhone(adapter.getSelectSingle(), adapter.getCurrentHoldMaxCoupon());
        } else if (viewId == R.id.vParent2) {
            //券包点击
            PriceBean priceBean = adapter.getTicketBean();
            // The label depends on the field commodity's type: "5" gets one label and any other
            // type the other. The panel opens only from the ad helper's callback.
            if (priceBean == null) {
                return;
            }

            //点击统计
            if ("5".equals(mCommodityBeanTicket.commodityType)) {
                LyStatisticHelper.huafeiPageClick("仅9.9元");
            } else {
                LyStatisticHelper.huafeiPageClick("19.9特惠包");
            }

            OsUserYywAdHelper.getInstance().loadCommodityPayAd(this, mCommodityBeanTicket.commodityType, () -> {
                //显示券包支付页面
                showPhonePayTicketView();
            });
        }
    }

//================================================注册方法==============================================

    /**
     * 启动登录,Activity相关
     *
     * @param fromSource 登录入口来源
     */
    public void startLoginActivity(Context context, String fromSource) {
        // Puts the source under "login_form_source"; the value passed from this class is one of
        // the sources onLoginEvent compares.
        Intent intent = new Intent(context, LyLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("login_form_source", fromSource);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Unregisters the bus subscription made in initView and releases the dialog helper if
     * initPayView created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        //解注册eventBus
        EventBus.getDefault().unregister(this);

        //退出清理界面返回挡板
        if (mDialogHelper != null) {
            mDialogHelper.release();
        }
    }

    /**
     * Ad updates reload data only while the screen is resumed; onNoAdEvent below reloads it in
     * every case.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(TsUpdateAdEvent updateAdEvent) {
        //页面是否在前台
        if (isResume) {
            requestData();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onNoAdEvent(TsNoAdEvent noAdEvent) {
        requestData();
    }

    /**
     * Marks the screen as foreground and records a page view under the page id "huafei_page" on
     * every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        isResume = true;
        LyStatisticHelper.huafeiPageShow();
        LyPageId.getInstance().setPageId("huafei_page");
    }

    @Override
    public void onPause() {
        super.onPause();

        isResume = false;
    }

    /**
     * The menu key is swallowed. The first back press, but not key repeats, starts the retain flow
     * and consumes the event unless the screen is finishing. An exception there falls through to
     * the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //防止崩溃
            try {
                if (!isFinishing()) {
                    showRetainDialog();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
