/*
 * setData stores the amount, phone number and coupon for the sheet. A tap on a pay button first
 * checks login, then submits a phone order and shows the matching WeChat or Alipay dialog. An
 * LyPayEventObserver keyed by this sheet's request code receives the outcome: success goes to the
 * listener and failure shows a toast. setData must run before a tap, because pay does nothing
 * while no price is stored.
 */
package com.module.core.pay.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.core.pay.bean.LyPhoneCouponBean
import com.module.core.util.LyPayEventObserver
import com.module.core.util.LyPayRequest
import com.service.user.bean.OsUserCenter
import com.service.user.bean.PriceBean
import unnamed.LoginNavigator
import unnamed.PayCallback
import unnamed.PayDialogs
import unnamed.PhonePayListener
import unnamed.ToastUtils3

/**
 * The pay centre's half-screen sheet for a phone top-up: the amount for the number, paid with
 * WeChat or Alipay after login (with the best claimed coupon). A paid result reaches the listener.
 */
class LyPhonePayPayView(private val activity: ComponentActivity, private val listener: PhonePayListener) :
    FrameLayout(activity) {
    private var price: PriceBean? = null
    private var phone: String? = null
    private var coupon: LyPhoneCouponBean? = null

    init {
        inflate(activity, R.layout.ly_layout_phone_pay_pay, this)
        requireViewById<View>(R.id.pay_close).setOnClickListener { listener.onClose() }
        // The WeChat button sends pay type 1 and the Alipay button sends pay type 2.
        requireViewById<View>(R.id.pay_wxpay_rlyt).setOnClickListener { pay("1") }
        requireViewById<View>(R.id.pay_alipay_rlyt).setOnClickListener { pay("2") }
    }

    fun setData(priceBean: PriceBean?, phoneNumber: String?, phoneCouponBean: LyPhoneCouponBean?) {
        price = priceBean
        phone = phoneNumber
        coupon = phoneCouponBean
        // A null number or price prints as the word null in this text.
        requireViewById<TextView>(R.id.pay_sheet_info).text = "为${phoneNumber}充值${priceBean?.price}元"
    }

    fun addShowStatistic() = LyStatisticHelper.huaFeiEntryShow("话费充值支付弹窗")

    private fun pay(payType: String) {
        val priceBean = price ?: return
        if (!OsUserCenter.getInstance().isLogin) {
            LoginNavigator.navigateToLogin(activity, "state_login_payconter")
            return
        }
        // A missing phone number is sent as an empty string. A coupon number is sent only when
        // setData was given a coupon.
        LyPayRequest.submitOrderWithPhone(payType, priceBean.id, priceBean.commodityInfoId, phone ?: "", 1, object : PayCallback {
            override fun onPayResult(bean: com.service.user.bean.PayResultBean?) {
                if (bean == null) return
                // The observer is set up before the dialog opens and shares its REQUEST_CODE of 7.
                // The ticket sheet uses 8, so the two sheets pass distinct codes.
                LyPayEventObserver(activity, { event ->
                    if (event.flag) listener.onPaySuccess() else ToastUtils3.showShortText("支付失败")
                }, REQUEST_CODE)
                if (bean.isAlipay) PayDialogs.showAlipayDialog(activity, bean.msg, null, REQUEST_CODE)
                else PayDialogs.showWechatDialog(activity, bean.msg, null, REQUEST_CODE)
            }
        }, coupon?.couponNo)
    }

    companion object {
        private const val REQUEST_CODE = 7
    }
}
