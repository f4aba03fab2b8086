/*
 * Renders the red packet page and runs the dialog, video-ad and payment steps that end in a
 * receive request. initView sets up the view model, observer and listeners, then requests data.
 * Each non-null emission is stored in mRedPacketInfo and reruns initData, which rebuilds the five
 * packet views and, on the first full emission only, opens a dialog picked by the "from" extra. A
 * receive goes through a dialog, then a video, then for unpaid users a multiplier purchase dialog,
 * and ends in toReceive, which sets checkNext so the next emission can offer the following packet.
 * Back navigation is routed through back(), which may hold the user on the page with a dialog.
 */
package com.module.redpacket.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.comm.widget.title.CommonTitleLayout;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyRedPacketStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.module.redpacket.databinding.LyActivityRedpacketBinding;
import com.module.redpacket.entity.LyPacketBean;
import com.module.redpacket.helper.LyPayRequest;
import com.module.redpacket.view.LyPacketView;
import com.module.redpacket.vm.LyRedPacketModel;
import com.module.redpacket.widget.LyMyScrollView;
import com.service.redpacket.bean.PacketEntity;
import com.service.redpacket.bean.RedPacketPojo;
import com.service.user.UserService;
import com.service.user.bean.CommodityBean;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsLoginEvent;
import com.service.user.event.OsPaidCardPaySuccessEvent;
import com.service.user.event.OsPayEvent;
import com.service.user.event.OsShoppingVipPaySuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.ConfigManager;
import unnamed.AppState;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.DensityUtil;
import org.simple.eventbus.EventBus;
import unnamed.ExchangeDialogCallback;
import unnamed.ExchangeDialogHelper;
import unnamed.StatusBarUtils;
import unnamed.ListUtils;
import unnamed.PaidCardDialogHelper;
import unnamed.PayHelper;
import unnamed.PayResultListener;
import unnamed.RedPacketDialogHelper;
import unnamed.ServiceLocator;
import unnamed.RuleDialogHelper;
import unnamed.MmkvStore;
import unnamed.StatusBarHelper;
import unnamed.TaskCallback;
import unnamed.TaskManager;
import com.comm.common_sdk.base.http.HostUrls;
import unnamed.VideoAdManager;

/**
 * Packet views call waitToReceive and receive through the PacketActionListener interface this
 * class implements.
 */
@Route(path = "/redPacket/RedPacketActivity")
public class LyRedPacketActivity extends TsBaseBusinessActivity<LyActivityRedpacketBinding> implements LyPacketView.PacketActionListener {
    public FragmentActivity mContext;
    /**
     * Latest non-null emission; null until the first successful load, which back() and the
     * exchange button treat as having no data.
     */
    public RedPacketPojo mRedPacketInfo;
    public List<LyPacketBean> packetBeans;
    public LyRedPacketTopHelper helper;
    public LyRedPacketModel model;
    /**
     * Amount of the packet at nextIndex, shown in the receive popup and the multiplier dialog.
     */
    public int nextMoney;
    /**
     * Amount of the packet just before nextIndex, the one received last; if nextIndex is 0 it
     * keeps whatever it held before.
     */
    public int currentMoney;
    /**
     * Value of the "key_redPacket" extra; "0", "1" and "3" each select an opening dialog in
     * initData's first-run branch.
     */
    public String from;
    /**
     * Set before opening the web page from the exchange dialog, so onResume refetches once the
     * user comes back.
     */
    public boolean needToRefresh = false;
    public boolean hasSkip = false;
    /**
     * Index of the first unreceived packet, derived in initData as 5 minus the surplus count.
     */
    public int nextIndex;
    public CommodityBean mCommodityBean;
    public String money;
    /**
     * Raised by toReceive and consumed by the next non-null emission, which then shows a follow-up
     * dialog.
     */
    public boolean checkNext = false;
    /**
     * Cleared at the end of initData, so the opening dialogs are chosen at most once per activity
     * instance.
     */
    public boolean isFirst = true;
    /**
     * Together with currentHasSkip, holds a receive that is postponed while the payment screen is
     * open; onResume performs it.
     */
    public boolean needToReceive = false;
    public boolean currentHasSkip = false;
    public PaidCardDialogHelper dialogHelper;

    /**
     * Set when the multiplier payment succeeds; makes the checkNext branch show the pay-success
     * dialog instead of the next-packet dialog.
     */
    public boolean payCardSuccess  = false;
    public CommodityBean payCardCommodityBean;
    /**
     * Price of the first item in the "18" commodity list; stays null until that request answers,
     * and is passed to the exchange and multiplier dialogs.
     */
    public String price;

    @Override
    public void initView() {
        mContext = this;
        helper = new LyRedPacketTopHelper(this, binding);
        dialogHelper = new PaidCardDialogHelper(this);

        StatusBarHelper.setStatusBarStyle(this, false, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_theme_transparent), 0);
        CommonTitleLayout commonTitleLayout = binding.commonTitleLayout;
        commonTitleLayout.setBgColor(R.color.app_theme_transparent);
        commonTitleLayout.setTitleColor(R.color.white);
        commonTitleLayout.setBackColor(R.color.white);
        // Obtained through ViewModelProvider, so the model belongs to this activity and outlives
        // configuration changes.
        model = new ViewModelProvider(this).get(LyRedPacketModel.class);
        if (AppConfig.isRegulationOpen()) {
            binding.regulation.setVisibility(View.VISIBLE);
        } else {
            binding.regulation.setVisibility(View.GONE);
        }
        // Only scroll offset 0 gives the transparent title with empty text; any other offset
        // switches to the solid colour and shows the title.
        binding.scrollView.setOnScrollChanged(new LyMyScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (t == 0) {
                    CommonTitleLayout commonTitleLayout = binding.commonTitleLayout;
                    commonTitleLayout.setBgColor(R.color.app_theme_transparent);
                    commonTitleLayout.setTitleText("");
                } else {
                    CommonTitleLayout commonTitleLayout = binding.commonTitleLayout;
                    commonTitleLayout.setBgColor(R.color.color_f5412f);
                    commonTitleLayout.setTitleText("抢红包");
                }
            }

            @Override
            public void onTouch(boolean toucher) {
            }
        });
        // The intent is read first, before any emission reaches initData, because the first-run
        // branch there depends on from.
        initIntent();
        model.getRedPacketInfo();
        initObserver();
        initListener();
        checkToken();
        // Registration is what delivers the login and payment events to the @Subscriber methods
        // below.
        EventBus.getDefault().register(this);
    }

    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("key_redPacket");
        }
    }

    private void initObserver() {
        model.getRedPacketData().observe(this, redPacketPojo -> {

            // A null emission hides the content only when nothing has loaded yet, so a failed
            // refresh leaves the old data on screen.
            if (redPacketPojo == null) {
                if (mRedPacketInfo == null) {
                    binding.content.setVisibility(View.GONE);
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            binding.content.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            mRedPacketInfo = redPacketPojo;
            initData();
            // After a receive, the skip flag is cleared in the field and the store; then the
            // pay-success dialog wins over the next-packet dialog, which also needs a packet left.
            if (checkNext) {
                setHasSkip(false);
                checkNext = false;
                if(payCardSuccess){
                    showPaySuccessNextDialog();
                    payCardSuccess = false;
                }else if (mRedPacketInfo.hasNextToReceive()) {
                    showNextDialog();
                }
            }

        });
    }

    private void initListener() {
        // The title's back button and the system back key both go through back(), so the same hold
        // dialogs apply to both.
        binding.commonTitleLayout.setSpecialLeftFinish(() -> {
            back(() -> LyRedPacketActivity.super.finish());
        });
        binding.regulation.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick()) {
                return;
            }
            LyRedPacketStatisticHelper.redPacketPageClick("规则");
            RuleDialogHelper.getInstance().showRule(mContext);
        });
        binding.kfc.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Without a UserService nothing opens.
            UserService service = ServiceLocator.getInstance().getService(UserService.class);
            if (service != null) {
                PayHelper.getInstance().openService(mContext,
                        "https://work.weixin.qq.com/kfid/YOUR_KF_ID", LyRedPacketActivity.this);
            }
        });
        binding.exchange.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mRedPacketInfo == null) {
                return;
            }
            if (ClickGuard.isFastClick()) {
                return;
            }
            LyRedPacketStatisticHelper.redPacketPageClick("兑换");
            // The dialog depends on paid state and balance; for example, unpaid with balance 8 and
            // exchangeMin 10 gives the full exchange dialog with both thresholds and the price,
            // while balance 12 gives the default one. Paid users get showPaidExchange with either
            // the paid minimum or the exchange ratio.
            if (!mRedPacketInfo.hasPaid()) {
                if (mRedPacketInfo.getCurrentMoney() < mRedPacketInfo.getExchangeMin()) {
                    ExchangeDialogHelper.showExchangeDialog(mContext, mRedPacketInfo.getPaidExchangeMin(), mRedPacketInfo.getExchangeMin(), mRedPacketInfo.getPaidFree(), price,exchangeDialogCallback);
                } else {
                    ExchangeDialogHelper.showDefaultExchange(mContext, exchangeDialogCallback);
                }
            } else {
                if (mRedPacketInfo.getCurrentMoney() < mRedPacketInfo.getPaidExchangeMin()) {
                    ExchangeDialogHelper.showPaidExchange(mContext, mRedPacketInfo.getPaidExchangeMin(), exchangeDialogCallback);
                } else {
                    ExchangeDialogHelper.showPaidExchange(mContext, mRedPacketInfo.getExchangeRatio(), exchangeDialogCallback);
                }
            }
        });
        // Retry refetches the data and rechecks login, the same two calls initView makes.
        binding.noDataRefresh.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick()) {
                return;
            }
            model.getRedPacketInfo();
            checkToken();
        });
        binding.mockVip.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick()) {
                return;
            }
            PayHelper.getInstance().openVip(mContext,true);
            LyRedPacketStatisticHelper.redPacketPageClick("红包处——立即解锁");
        });
    }

    public ExchangeDialogCallback exchangeDialogCallback = new ExchangeDialogCallback() {
        @Override
        public void onPhoneSubmit(String phone) {
            // The phone is bound before the service page opens; the result of bindPhone is not
            // awaited here.
            model.bindPhone(phone);
            PayHelper.getInstance().openService(mContext,"https://work.weixin.qq.com/kfid/YOUR_KF_ID", mContext);
        }

        @Override
        public void onLoginRequest() {
            PayHelper.getInstance().openVip(mContext,true);
        }

        @Override
        public void onExchangeBill() {
            exchangePhoneBill();
        }

        @Override
        public void onServiceOpen() {
            // Flagged before navigating so the data is refetched when this activity resumes.
            needToRefresh = true;
            Bundle bundle = new Bundle();
            bundle.putString("url", HostUrls.getGoodsHost() + "/transfer?f=/");
            ServiceLocator.getInstance()
                    .build("/webPage/webpagenew/WebPageWithoutTitleActivity")
                    .with(bundle)
                    .navigation();
        }

        @Override
        public void cancel() {

        }
    };

    /**
     * Works only once mCommodityBean is loaded, which initData does only when the balance reaches
     * the applicable threshold. A null result or a non-exchange result does nothing; a successful
     * exchange shows the success dialog and refetches.
     */
    private void exchangePhoneBill() {
        if (mCommodityBean != null) {
            LyPayRequest.submitOrder(mCommodityBean, chargeBean -> {
                if (chargeBean == null) {
                    return;
                }
                if (chargeBean.isExchange()) {
                    showExchangeDialog();
                    model.getRedPacketInfo();
                }
            });
        }
    }


    /**
     * Runs on every non-null emission, so every view it touches is reset from the current data
     * each time.
     */
    private void initData() {
        helper.showRedPacketInfo(mRedPacketInfo);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.exchange.getLayoutParams();
        if (mRedPacketInfo.hasPaid()) {
            binding.nonvipNotice.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtil.toPx(mContext, 25.0f);
        } else {
            binding.nonvipNotice.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = DensityUtil.toPx(mContext, 36.0f);
        }
        binding.exchange.setLayoutParams(layoutParams);

        // Fetched on every emission; the first price item is kept only when the list is non-empty
        // and that item is non-null.
        LyPayRequest.commodityList("18", "5", commodityBean -> {
            if(commodityBean!= null && commodityBean.commodityPriceList!=null
                    && commodityBean.commodityPriceList.size() !=0
                    && commodityBean.commodityPriceList.get(0)!=null){
               payCardCommodityBean = commodityBean;
               price = commodityBean.commodityPriceList.get(0).price;
            }

        });

        if (!mRedPacketInfo.hasPaid()) {
            binding.minePacketNotice.setText("(满" + mRedPacketInfo.getExchangeMin() + "元可兑换)");
        } else {
            binding.minePacketNotice.setText("(满" + mRedPacketInfo.getPaidExchangeMin() + "元可兑换)");
        }
        binding.count.setText(mRedPacketInfo.getCurrentMoney() + "");

        // The phone-bill commodity is fetched only when the balance reaches the threshold for the
        // user's paid state, which exchangePhoneBill relies on.
        if ((!mRedPacketInfo.hasPaid() && mRedPacketInfo.getCurrentMoney() >= mRedPacketInfo.getExchangeMin())
                || (mRedPacketInfo.hasPaid() && mRedPacketInfo.getCurrentMoney() >= mRedPacketInfo.getPaidExchangeMin())) {
            LyPayRequest.commodityList("5", "5", commodityBean -> {
                if (commodityBean == null) {
                    return;
                }
                mCommodityBean = commodityBean;
            });
        }

        binding.todayReceive.setText(mRedPacketInfo.getDailyMoney() + "");
        binding.remainCount.setText(mRedPacketInfo.getSurplusCount() + "");


        List<PacketEntity> receiveInfo = mRedPacketInfo.getReceiveInfo();
        // Anything but exactly five entries returns here, skipping the packet views, the VIP
        // button and the first-run dialogs, and isFirst stays true.
        if (receiveInfo == null || receiveInfo.size() != 5) {
            return;
        }

        packetBeans = new ArrayList<>();
        for (int i = 0; i < receiveInfo.size(); i++) {
            LyPacketBean bean = new LyPacketBean();
            bean.money = receiveInfo.get(i).getMoney();
            bean.receive = receiveInfo.get(i).hasReceived();
            bean.multi = receiveInfo.get(i).getMulti();
            // With surplusCount 2, the match is at i = 3, so packet four is next and can be
            // received once the server timestamp reaches nextReceiveTime. With surplusCount 0 the
            // match would need i = 5, so no packet is marked and nextIndex keeps its earlier
            // value.
            if (i == receiveInfo.size() - mRedPacketInfo.getSurplusCount()) {
                bean.isNext = true;
                nextIndex = i;
                if (mRedPacketInfo.getTimestamp() >= mRedPacketInfo.getNextReceiveTime()) {
                    bean.canReceive = true;
                }
                nextMoney = receiveInfo.get(i).getMoney();
            }
            packetBeans.add(bean);
        }

        // Guarded because with nextIndex 0 there is no earlier packet to read.
        if ((nextIndex - 1) >= 0) {
            currentMoney = receiveInfo.get(nextIndex - 1).getMoney();
        }

        // The fifth argument is false for the first three packets and true for the last two.
        binding.packetOne.setData(packetBeans.get(0), mRedPacketInfo.getNextReceiveTime(), LyRedPacketActivity.this, mRedPacketInfo.getPaidMulti(), false, mRedPacketInfo.hasPaid());
        binding.packetTwo.setData(packetBeans.get(1), mRedPacketInfo.getNextReceiveTime(), LyRedPacketActivity.this, mRedPacketInfo.getPaidMulti(), false, mRedPacketInfo.hasPaid());
        binding.packetThree.setData(packetBeans.get(2), mRedPacketInfo.getNextReceiveTime(), LyRedPacketActivity.this, mRedPacketInfo.getPaidMulti(), false, mRedPacketInfo.hasPaid());
        binding.packetFour.setData(packetBeans.get(3), mRedPacketInfo.getNextReceiveTime(), LyRedPacketActivity.this, mRedPacketInfo.getPaidMulti(), true, mRedPacketInfo.hasPaid());
        binding.packetFive.setData(packetBeans.get(4), mRedPacketInfo.getNextReceiveTime(), LyRedPacketActivity.this, mRedPacketInfo.getPaidMulti(), true, mRedPacketInfo.hasPaid());
        if (mRedPacketInfo.hasPaid()) {
            binding.mockVip.setVisibility(View.GONE);
        } else {
            binding.mockVip.setVisibility(View.VISIBLE);
        }
        // resetHasSkip loads the stored skip flag first. "0" opens the receive popup when the wait
        // is over or a skip was already earned, and a packet remains. "1" opens the next-packet
        // dialog when a packet remains, and "3" opens the paid-card dialogs.
        if (isFirst) {
            resetHasSkip();
            if (TextUtils.equals("0", from)
                    && (mRedPacketInfo.getTimestamp() >= mRedPacketInfo.getNextReceiveTime() || hasSkip)
                    && mRedPacketInfo.hasNextToReceive()) {
                showReceiveDialog(hasSkip);
            }
            if (TextUtils.equals("1", from) && mRedPacketInfo.hasNextToReceive()) {
                showNextDialog();
            }
            if(TextUtils.equals("3", from)){
                paidCardPaySuccess();
            }
        }
        isFirst = false;
    }

    /**
     * Offline, the login check is skipped entirely; a failed check shows the login dialog, whose
     * cancel closes the page.
     */
    private void checkToken() {
        if (!TsNetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }
        PayHelper.getInstance().checkLogin(result -> {
            if (!result) {
                showLoginDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back(() -> LyRedPacketActivity.super.onBackPressed());
    }

    /**
     * The callback runs directly when there is no data or nothing left to receive. Otherwise a
     * dialog is shown and the callback runs only if the user cancels it. The wait is compared with
     * the device clock here, unlike initData, which uses the server timestamp.
     */
    private void back(BackCallback callback) {
        if (mRedPacketInfo == null) {
            if (callback != null) {
                callback.proceed();
            }
            return;
        }
        if (!mRedPacketInfo.hasNextToReceive()) {
            if (callback != null) {
                callback.proceed();
            }
            return;
        }
        // Wait over: receive dialog with a plain video. Wait pending with a skip earned: receive
        // dialog with a skip video. Otherwise: the unlock dialog, which also leads to a skip
        // video.
        if (System.currentTimeMillis() >= mRedPacketInfo.getNextReceiveTime()) {
            showBackReceiveDialog(false, callback);
        } else {
            if (hasSkip) {
                showBackReceiveDialog(true, callback);
            } else {
                showBackUnmockDialog(callback);
            }
        }
    }

    private void showNextDayDialog() {
    }

    private void showReceiveDialog() {
        showReceiveDialog(false);
    }

    private void showBackReceiveDialog(boolean video, BackCallback callback) {
        RedPacketDialogHelper.showBackReceive(mContext, new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {
                if (callback != null) {
                    callback.proceed();
                }
            }

            @Override
            public void ok() {
                loadAdVideoBack(video);
            }
        });
    }

    private void showBackUnmockDialog(BackCallback callback) {
        RedPacketDialogHelper.showBackUnmock(mContext, mRedPacketInfo, new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {
                if (callback != null) {
                    callback.proceed();
                }
            }

            @Override
            public void ok() {
                loadAdVideoBack(true);
            }
        });
    }

    /**
     * After the video, the skip case marks the skip and reopens the receive popup. The plain case
     * receives directly and does not set checkNext, so no follow-up dialog comes after the
     * refresh.
     */
    public void loadAdVideoBack(boolean isSkip) {
        VideoAdManager.getInstance().playVideoStay(mContext, "ly_hb_stay_video", isSkip,new VideoAdManager.VideoAdCallback() {
            @Override
            public void next() {
                if (isSkip) {
                    setHasSkip(true);
                    showReceiveDialog(true);
                } else {
                    model.receive(false);
                }
            }

            @Override
            public void close() {

            }
        });
    }

    /**
     * Shown when the receive popup is closed; confirming resumes the same video path with the same
     * skip value.
     */
    private void showKeepDialog(boolean skip) {
        RedPacketDialogHelper.showKeep(mContext, new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void ok() {
                toLoadVideoAd(skip);
            }
        });
    }

    private void showExchangeDialog() {
        RedPacketDialogHelper.showExchangeSuccess(mContext, new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void ok() {
            }
        });
    }


    /**
     * The popup shows nextMoney. Continuing leads to the video and then to receiving; closing
     * falls back to the keep dialog.
     */
    private void showReceiveDialog(boolean skip) {
        VideoAdManager.getInstance().showReceivePopup(this, "ly_hongbao_popup_2ndpage", nextMoney,skip, new VideoAdManager.VideoAdCallback() {
            @Override
            public void next() {
                toLoadVideoAd(skip);
            }

            @Override
            public void close() {
                showKeepDialog(skip);
            }
        });
    }

    /**
     * currentMoney is passed as text; confirming plays the pass video, which earns a skip and
     * reopens the receive popup.
     */
    private void showNextDialog() {
        RedPacketDialogHelper.showNext(mContext, mRedPacketInfo, currentMoney + "", new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void ok() {
                toLoadVideoAdSkip();
            }
        });
    }

    private void showPaySuccessNextDialog(){
        RedPacketDialogHelper.showPaySuccessNext(mContext, mRedPacketInfo, currentMoney, new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void ok() {
                toLoadVideoAdSkip();
            }
        });
    }


    /**
     * Cancel closes the page. Confirm opens login with the source "state_red_packet", which
     * onLoginEvent matches to decide whether to refetch.
     */
    private void showLoginDialog() {
        RedPacketDialogHelper.showLogin(mContext, new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {
                mContext.finish();
            }

            @Override
            public void ok() {
                PayHelper.getInstance().openLogin(mContext,"state_red_packet");
            }
        });
    }

    /**
     * Reached from packet views whose wait is not over; confirming plays the pass video to earn a
     * skip.
     */
    private void showSkipDialog() {
        RedPacketDialogHelper.showSkip(mContext, mRedPacketInfo, new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void ok() {
                toLoadVideoAdSkip();
            }
        });
    }

    /**
     * The login-in-progress flag is cleared first for either outcome. A failed login closes the
     * page, and a successful one refetches only for logins started from this page.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void onLoginEvent(OsLoginEvent event) {
        AppState.loginInProgress = false;
        if (event.flag) {
            if (TextUtils.equals("state_red_packet", event.fromSource)) {
                model.getRedPacketInfo();
            }
        } else {
            mContext.finish();
        }
    }

    /**
     * After the video, paid users receive at once; unpaid users first get the multiplier offer,
     * and declining it receives anyway.
     */
    private void toLoadVideoAd(boolean skip) {
        VideoAdManager.getInstance().playVideo(this, "ly_hb_2ndpage_video",new VideoAdManager.VideoAdCallback() {
            @Override
            public void next() {
                if (mRedPacketInfo.hasPaid()) {
                    toReceive(skip);
                } else {
                    showMultiDialog(skip);
                }
            }

            @Override
            public void close() {

            }
        });
    }

    /**
     * Earning the skip persists it, marks the next packet view and loops back to the receive popup
     * in skip mode.
     */
    private void toLoadVideoAdSkip() {
        VideoAdManager.getInstance().playVideoPass(this, "ly_hb_pass_video",new VideoAdManager.VideoAdCallback() {
            @Override
            public void next() {
                setHasSkip(true);
                showReceiveDialog(true);
            }

            @Override
            public void close() {
            }
        });
    }


    /**
     * Cancel receives without the multiplier. Confirm does nothing until payCardCommodityBean has
     * loaded; otherwise it pays for the first price item.
     */
    private void showMultiDialog(boolean skip) {
        RedPacketDialogHelper.showMulti(this, nextMoney, mRedPacketInfo.getPaidMulti(),mRedPacketInfo.getPaidFree(),price, new RedPacketDialogHelper.DialogCallback() {
            @Override
            public void cancel() {
                toReceive(skip);
            }

            @Override
            public void ok() {
                if(payCardCommodityBean == null){
                    return ;
                }
                PriceBean priceBean = ListUtils.getItem(payCardCommodityBean.commodityPriceList,0);
                PayHelper.getInstance().pay(mContext, PayHelper.getInstance().getPayChannel(mContext), priceBean, new PayExtraBean(), 7, new PayResultListener() {
                    @Override
                    public void onPayResult(OsPayEvent event) {
                        // Only a successful payment sets payCardSuccess and refetches; a failure
                        // leaves the pending receive below in place.
                        if (event.flag) {
                            payCardSuccess = true;
                            model.getRedPacketInfo();
                        }
                    }
                });
                // Set right after the payment starts, so onResume performs the receive on return
                // whatever the payment result was.
                needToReceive = true;
                currentHasSkip = skip;
            }
        });
    }

    /**
     * checkNext is raised after the request so that the emission it produces triggers the
     * follow-up dialog in initObserver.
     */
    private void toReceive(boolean skip) {
        model.receive(skip);
        checkNext = true;
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onShoppingVipPaySuccessEvent(OsShoppingVipPaySuccessEvent event) {
        model.getRedPacketInfo();
    }

    /**
     * paidCardPaySuccess reads the current mRedPacketInfo, which may still be the data from before
     * this refetch.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onPaidCardPaySuccessEvent(OsPaidCardPaySuccessEvent event){
        model.getRedPacketInfo();
        paidCardPaySuccess();
    }

    @Override
    public void onResume() {
        super.onResume();
        LyPageId.getInstance().setPageId("hongbao_page");
        LyRedPacketStatisticHelper.redPacketPageShow();
        // The postponed receive runs before the refresh check, and each flag is cleared after use
        // so it fires once.
        if (needToReceive) {
            toReceive(currentHasSkip);
            currentHasSkip = false;
            needToReceive = false;
        }
        if (needToRefresh) {
            model.getRedPacketInfo();
            needToRefresh = false;
        }
        // Config loading and the task run on every resume; both callbacks are left empty here.
        ConfigManager.getInstance().loadConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
            }

            @Override
            public void onConfigFailed(int code) {
            }
        });
        TaskManager.getInstance().run(this, "", new TaskCallback() {
            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void waitToReceive() {
        // Packet tapped before it is ready: offer the skip video.
        showSkipDialog();
        LyRedPacketStatisticHelper.redPacketPageClick("红包");
    }

    @Override
    public void receive(boolean skip) {
        // Packet ready: open the receive popup with the view's skip state.
        showReceiveDialog(skip);
        LyRedPacketStatisticHelper.redPacketPageClick("红包");
    }


    /**
     * Updates the field and the stored "has_skip" value together so resetHasSkip can restore it,
     * then marks the next packet view.
     */
    public void setHasSkip(boolean hasSkip) {
        this.hasSkip = hasSkip;
        MmkvStore.getInstance().putBoolean("has_skip", hasSkip);
        resetPacketView();
    }

    public void resetHasSkip() {
        // Defaults to false when nothing is stored.
        hasSkip = MmkvStore.getInstance().getBoolean("has_skip", false);
        resetPacketView();
    }

    /**
     * Indexes 1 to 4 mark packets two to five; index 0 marks nothing. This method only ever sets
     * marks, so a cleared flag leaves an existing mark until the views are rebound.
     */
    public void resetPacketView() {
        if (hasSkip) {
            if (nextIndex == 1) {
                binding.packetTwo.setHasSkip(true);
            } else if (nextIndex == 2) {
                binding.packetThree.setHasSkip(true);
            } else if (nextIndex == 3) {
                binding.packetFour.setHasSkip(true);
            } else if (nextIndex == 4) {
                binding.packetFive.setHasSkip(true);
            }
        }
    }


    /**
     * Runs the real back or finish action once back() decides to let the user leave.
     */
    public interface BackCallback {
        void proceed();
    }

    /**
     * Does nothing while mRedPacketInfo or dialogHelper is null. Confirming either
     * dialog plays the back-stay video, with skip on only when receiving is not yet enabled.
     */
    public void paidCardPaySuccess(){
        if(dialogHelper == null || mRedPacketInfo == null){
            return ;
        }
        // The receivable state chooses between the two dialogs, and each dialog dismisses itself
        // after starting the video.
        if(mRedPacketInfo.enableReceive()){
            dialogHelper.showReceive(new PaidCardDialogHelper.PaidCardDialogListener() {
                @Override
                public void onConfirm(@NonNull Dialog dialog) {
                    loadAdVideoBack(false);
                    dialog.dismiss();
                }
            },mRedPacketInfo);
        }else {
            dialogHelper.showUnreceive(new PaidCardDialogHelper.PaidCardDialogListener() {
                @Override
                public void onConfirm(@NonNull Dialog dialog) {
                    loadAdVideoBack(true);
                    dialog.dismiss();
                }
            },mRedPacketInfo);
        }
    }

}
