package com.module.core

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.cyberia.sky.wxapi.WXEntryActivity
import com.module.core.pay.activity.LyPay19Activity
import com.module.core.pay.activity.LyPay9Activity
import com.module.core.pay.activity.LyPayActivity
import com.module.core.pay.activity.LyPayCenterActivity
import com.module.core.pay.activity.LyPaidCardPayFailActivity
import com.module.core.pay.activity.LyPayPaidCardActivity
import com.module.core.pay.adapter.LyPayCenterAdapter
import com.module.core.pay.widget.LyPhonePayPayView
import com.module.core.service.PayLoginCallback
import com.module.core.user.activity.LyLoginActivity
import com.service.user.UserService
import com.service.user.bean.CommodityBean
import com.service.user.bean.OsUserCenter
import com.service.user.bean.PriceBean
import com.service.user.bean.UserBean
import com.service.user.event.OsLoginEvent
import com.service.user.event.OsPayEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import com.comm.common_sdk.config.bean.TsSwitchEntity
import unnamed.ConfigHolder
import unnamed.ServiceLocator

/**
 * The user service opens each pay page; the 19.9 coupon page orders its commodity on the
 * stand-in server and the payment ends unpaid; the top-up page lists the server's amounts and orders one for a typed number
 * (unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PayPagesTest {
    @get:Rule
    val stub = StubServerRule()
    private val payEvents = mutableListOf<OsPayEvent>()

    @Subscriber
    fun onPay(event: OsPayEvent) {
        payEvents += event
    }

    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun opened(open: () -> Unit): Intent {
        open()
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun payPagesOpenAndEndUnpaid() {
        val app = host
        // the switch config with WeChat pay on (aosw, wechatPay)
        ConfigHolder.getInstance().switchEntity = TsSwitchEntity().apply { aosw = 1; wechatPay = 1 }
        Robolectric.buildActivity(LyLoginActivity::class.java).setup()
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "host-code-pay" })
        assertTrue(stub.waitFor { OsUserCenter.getInstance().isLogin })
        EventBus.getDefault().register(this)

        val service = ServiceLocator.getInstance().getService(UserService::class.java)
        val pay19 = opened { service.openWebPage(app, "test") }
        assertEquals(LyPay19Activity::class.java.name, pay19.component!!.className)
        val page = Robolectric.buildActivity(LyPay19Activity::class.java, pay19).setup().get()
        assertTrue(stub.waitFor { page.mPriceBean != null })
        page.getBinding().paycouponNowPay.performClick()
        assertTrue(stub.waitFor { payEvents.any { it.payRequestCode == 4 } })
        assertFalse(payEvents.first { it.payRequestCode == 4 }.flag)

        assertEquals(LyPay9Activity::class.java.name, opened { service.openVipCenter(app) }.component!!.className)
        val vip = opened { service.showMessage(app, "3") }
        assertEquals(LyPayActivity::class.java.name, vip.component!!.className)
        Robolectric.buildActivity(LyPayActivity::class.java, vip).setup()

        val topUp = opened { service.openTabPage(app, 1) }
        val center = Robolectric.buildActivity(LyPayCenterActivity::class.java, topUp).setup().get()
        assertTrue(stub.waitFor { (center.getBinding().paycenterPriceRecyclerview.adapter?.itemCount ?: 0) > 0 })
        // the number typed as it is shows spaced and is accepted; with an amount chosen, 立即充值 shows the pay sheet on
        // the screen, whose WeChat pay orders the amount at the server and ends unpaid
        center.getBinding().paycenterPhoneEt.setText("13512345678")
        assertEquals("135 1234 5678", center.getBinding().paycenterPhoneEt.text.toString())
        assertTrue(stub.waitFor { center.phoneNumberTag })
        // the tips name the accepted number
        assertEquals("请输入手机号码(13512345678)", center.getBinding().paycenterPhoneTips.text.toString())
        (center.getBinding().paycenterPriceRecyclerview.adapter as LyPayCenterAdapter).clickTag(0)
        center.getBinding().btnEnablePay.performClick()
        val root = center.getBinding().root as ViewGroup
        val sheet = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<LyPhonePayPayView>().single()
        val pay = sheet.findViewById<View>(R.id.pay_wxpay_rlyt)!!
        assertTrue(stub.waitFor { pay.getGlobalVisibleRect(Rect()) })
        pay.performClick()
        assertTrue(stub.waitFor { payEvents.any { it.payRequestCode == 7 } })
        assertFalse(payEvents.first { it.payRequestCode == 7 }.flag)

        // the paid card page (the red packet's paid card): its choices and 支付 are shown with their words and
        // take a tap; the chosen one is selected; 支付 ends unpaid and opens the failure page
        ConfigHolder.getInstance().switchEntity!!.aosa = 1
        val card = Robolectric.buildActivity(LyPayPaidCardActivity::class.java, opened { service.setAutoRenewEnabled(app, true) }).setup().get()
        assertTrue(stub.waitFor { card.commodityBean != null })
        val binding = card.getBinding()
        for ((v, word) in listOf(binding.rlAlipay to "支付宝支付", binding.rlWeixin to "微信支付", binding.btnPay to "支付")) {
            assertTrue(word, v.width > 0 && v.height > 0)
            assertEquals(word, ((v as? TextView) ?: (v as ViewGroup).getChildAt(0) as TextView).text.toString())
        }
        binding.rlWeixin.performClick()
        assertTrue(binding.rlWeixin.isSelected && !binding.rlAlipay.isSelected)
        binding.rlAlipay.performClick()
        assertTrue(binding.rlAlipay.isSelected && !binding.rlWeixin.isSelected)
        Thread.sleep(850)
        binding.btnPay.performClick()
        assertTrue(stub.waitFor { shadowOf(card).peekNextStartedActivity()?.component?.className == LyPaidCardPayFailActivity::class.java.name })
        EventBus.getDefault().unregister(this)
    }

    /** A commodity whose price tiers are absent leaves the coupon page open, with no tier chosen. */
    @Test
    fun couponPageTakesACommodityWithoutPriceTiers() {
        val controller = Robolectric.buildActivity(LyPay19Activity::class.java).setup()
        val page = controller.get()
        page.mPriceBean = null
        page.onOptionCommodity(CommodityBean())
        assertFalse(page.isFinishing)
        controller.destroy()
    }

    /** A price ordered with no extra bean (the price dialog takes none) goes to the order once the login succeeds (here a user without id: unpaid). */
    @Test
    fun loginOrdersAPriceWithoutExtraBean() {
        ConfigHolder.getInstance().switchEntity = TsSwitchEntity().apply { aosw = 1; wechatPay = 1 }
        OsUserCenter.getInstance().setUserBean(UserBean())
        val price = PriceBean().apply { id = "1"; commodityInfoId = "1" }
        val results = mutableListOf<OsPayEvent>()
        PayLoginCallback(null, "1", price, null, { results += it }, 5, Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
            .onLogin(OsLoginEvent("", "", "", true))
        assertTrue(stub.waitFor { results.isNotEmpty() })
        assertFalse(results.single().flag)
    }
}
