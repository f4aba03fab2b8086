/*
 * Shows a non-cancelable bottom payment dialog, the first of three steps. It asks the activity's
 * LyPayViewModel for commodity list "11", shows the first price entry, and starts a WeChat or
 * Alipay payment when the user taps an option. The payment runs in two stages: payOnce returns a
 * PayResultBean that opens the chosen payment app, and a later OsPayEvent with flag set moves on
 * to LySafetyVerificationThirdDialog. Closing instead hands over to
 * LySafetyVerificationSecondDialog with the same callback.
 */
package com.module.core.pay.widget.dialog;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.comm.widget.dialog.TsBaseBottomDialogLife;
import com.component.statistic.helper.LyRankingStatisticHelper;
import com.component.statistic.helper.LyStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.module.core.util.LyPayRequest;
import com.module.core.vm.LyPayViewModel;
import com.service.user.UserService;
import com.service.user.bean.CommodityBean;
import com.service.user.bean.PayResultBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsPayEvent;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ActivityRuleDialog;
import unnamed.ClickGuard;
import unnamed.FloatFormatter;
import unnamed.PayCallback;
import unnamed.PayOrderHelper;
import unnamed.SafetyVerificationCallback;
import unnamed.ServiceLocator;
import unnamed.ToastUtils3;

/**
 * 安全验证弹窗-弹窗1
 */
public class LySafetyVerificationFirstDialog extends TsBaseBottomDialogLife implements View.OnClickListener {
    /**
     * Label sent with every show and click statistic, so this step can be told apart from the
     * other two.
     */
    public String elementContent = "安全验证弹窗";
    public ComponentActivity mActivity;

    public View payRootview;
    public View payClose;
    public TextView tvDescription;
    public TextView tvFinalPrice;
    public View payAlipayRlyt;
    public View payWxpayRlyt;
    public LyPayViewModel payViewModel;
    /**
     * Passed on unchanged to the second and third dialogs. It may be null, and each use here
     * checks for that.
     */
    private SafetyVerificationCallback callback;


    public LySafetyVerificationFirstDialog(ComponentActivity activity, SafetyVerificationCallback callback) {
        super(activity, R.layout.ly_layout_safety_verification_first);

        this.mActivity = activity;
        this.callback = callback;

        // Registers this instance for onOsPayEvent before any payment can start. onOsPayEvent also
        // checks isShowing, so an event that reaches a dismissed instance does nothing.
        LifecycleEventBusKt.registerSubscriber(activity, this);
        payRootview = findViewById(R.id.pay_rootview);
        payClose = findViewById(R.id.pay_close);
        tvDescription = findViewById(R.id.tvDescription);
        tvFinalPrice = findViewById(R.id.tvFinalPrice);
        payAlipayRlyt = findViewById(R.id.pay_alipay_rlyt);
        payWxpayRlyt = findViewById(R.id.pay_wxpay_rlyt);

        initListener();

        // A payment option is hidden when the config disables it, and a hidden option cannot be
        // tapped, so its branch in onClick never runs.
        if (!ActivityRuleDialog.getConfig().isWxPayEnabled())
            payWxpayRlyt.setVisibility(View.GONE);

        if (!ActivityRuleDialog.getConfig().isAlipayEnabled())
            payAlipayRlyt.setVisibility(View.GONE);

        // ViewModelProvider returns one LyPayViewModel per activity, so the second dialog gets
        // this same instance. Until setData receives data, mPriceBean stays null and payment taps
        // send nothing.
        payViewModel = new ViewModelProvider(activity).get(LyPayViewModel.class);
        payViewModel.getCommodityData().observe(activity, this::setData);
        payViewModel.commodityList("11");
        // Back press and outside taps are disabled, so the close button is the only way out, and
        // it leads to the second dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setTouchOut(false);
    }

    private void initListener() {
        payClose.setOnClickListener(this);
        payWxpayRlyt.setOnClickListener(this);
        payAlipayRlyt.setOnClickListener(this);
        // The root view gets this listener but matches no branch in onClick, so a tap on it only
        // reaches Tracker and the fast-click check.
        payRootview.setOnClickListener(this);
    }

    private void statisticClick(String element) {
        LyRankingStatisticHelper.authenticationPopupClick(elementContent, element);
    }

    /**
     * Goods id of the loaded price, reported with each order submission. It stays 0 if setData
     * never ran.
     */
    private int goods_id = 0;

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Taps that ClickGuard reports as too quick are dropped before any statistic or payment
        // step.
        if (ClickGuard.isFastClick()) return;
        int viewId = view.getId();
        if (viewId == payClose.getId()) {
            statisticClick("点击退出");
            // The second dialog is shown before this one is dismissed and gets the same callback,
            // so the flow carries on there.
            new LySafetyVerificationSecondDialog(mActivity, callback).show();
            dismiss();
        } else if (viewId == payWxpayRlyt.getId()) {
            statisticClick("点击微信支付");
            // Without network the tap is still counted, but no pay type is set and no request goes
            // out.
            if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
                ToastUtils3.showShortTextWithGravity(mActivity.getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            // The value set here is the one optionPay passes to payOnce: "1" from this branch, "2"
            // from the Alipay branch.
            mPayType = "1";
            optionPay();
        } else if (viewId == payAlipayRlyt.getId()) {
            statisticClick("点击支付宝支付");
            if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
                ToastUtils3.showShortTextWithGravity(mActivity.getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            mPayType = "2";
            optionPay();
        }
    }


    private PriceBean mPriceBean;


    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(OsPayEvent event) {
        // Only a visible instance reacts, and only when flag is set. Once this dialog has opened
        // the second one it is dismissed, so the second dialog handles the event instead.
        if (isShowing() && event.flag) {
            new LySafetyVerificationThirdDialog(mActivity, callback).show();
            if (callback != null) {
                // currentOrderNo is whatever onOrderCreated last stored, or null if no order
                // number was reported yet.
                callback.onFirstPaySuccess(currentOrderNo);
            }
            dismiss();

            Log.e("SafetyVerificationFirstDialog", "onOsPayEvent: 333");
            // The help center opens only when ServiceLocator returns a UserService; otherwise this
            // step is skipped without notice.
            UserService service = ServiceLocator.getInstance().get(UserService.class);
            if (service != null) {
                service.openHelpCenter(mActivity);
            }
        }

    }

    /**
     * Defaults to "1", and onClick overwrites it before each optionPay call it makes.
     */
    private String mPayType = "1";

    public String currentOrderNo;

    public void optionPay() {
        // A tap before commodity data has loaded, or after only empty lists arrived, sends no
        // request and gives no feedback.
        if (mPriceBean != null) {
            LyPayRequest.payOnce(mPayType, mPriceBean.id, mPriceBean.commodityInfoId, mOrderCallback);
        }
    }

    private PayCallback mOrderCallback = new PayCallback() {
        @Override
        public void onPayResult(PayResultBean resp) {
            // A null response ends here. The payment app is chosen by resp.isAlipay(), not by
            // mPayType, and resp.msg is handed to that app.
            if (resp == null) return;
            if (resp.isAlipay())
                PayOrderHelper.openAlipay(mActivity, resp.msg, new PayOrderHelper.OrderNoCallback() {

                    @Override
                    public void onOrderCreated(String orderNo) {
                        // Stored for onOsPayEvent. A later order overwrites it, so only the most
                        // recent order number reaches the callback.
                        currentOrderNo = orderNo;
                        LyStatisticHelper.hfgoodsOrderSubmit(orderNo, goods_id, mPriceBean.commodityPrice, "支付宝");
                    }
                });
            else PayOrderHelper.openWxPay(mActivity, resp.msg, new PayOrderHelper.OrderNoCallback() {

                @Override
                public void onOrderCreated(String orderNo) {
                    currentOrderNo = orderNo;
                    LyStatisticHelper.hfgoodsOrderSubmit(orderNo, goods_id, mPriceBean.commodityPrice, "微信");
                }
            });


        }
    };

    public void setData(CommodityBean bean) {
        if (bean == null) {
            return;
        }
        List<PriceBean> commodityPriceList = bean.commodityPriceList;
        // A null bean or an empty list leaves the previous price, goods id and texts unchanged.
        if (commodityPriceList == null || commodityPriceList.isEmpty()) {
            return;
        }
        // Only the first entry is used. For example, with entries A and B, payment uses A's id and
        // commodityInfoId, and the view shows A's description and price.
        PriceBean mCommodityPriceBean = commodityPriceList.get(0);
        mPriceBean = mCommodityPriceBean;
        goods_id = mPriceBean.goodsId;
        tvDescription.setText(Html.fromHtml(mCommodityPriceBean.description));
        // FloatFormatter turns the numeric price into the displayed text.
        tvFinalPrice.setText(FloatFormatter.format(mCommodityPriceBean.price));
    }

    @Override
    public void show() {
        // The show statistic is sent on each show call, before the dialog is displayed.
        LyRankingStatisticHelper.authenticationPopupShow(elementContent);
        super.show();
    }
}
