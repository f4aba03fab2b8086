package com.module.core

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.component.statistic.base.LyStatistic
import com.component.statistic.utils.LyStatisticHelperLog
import com.module.core.pay.activity.LyComplaintActivity
import com.module.core.pay.activity.LyFeedbackActivity
import org.junit.Rule
import com.module.core.vm.LyPayCenterModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Phone-bill top-up: the number check answers the accepted number; the coupons are handed out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PayCenterTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun numberCheckAndCoupons() {
        val model = LyPayCenterModel(RuntimeEnvironment.getApplication())
        model.checkPhone("13812345678")
        stub.waitFor { model.checkPhoneData.value != null }
        assertEquals("13812345678", model.checkPhoneData.value)

        var received: Boolean? = null
        model.initCoupon(object : LyPayCenterModel.InitCouponCallback {
            override fun onResult(success: Boolean) {
                received = success
            }
        })
        stub.waitFor { received != null }
        assertTrue(received!!)
    }

    /** The paid phone-bill feedback page's choices and the complaint page's 提交 show their words and take a tap. */
    @Test
    fun feedbackChoicesAndComplaintSubmitShowTheirWords() {
        fun word(page: Activity, id: Int) = page.requireViewById<TextView>(id).also { assertTrue(it.isShown && it.width > 0 && it.height > 0) }.text.toString()
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString()
        val feedback = Robolectric.buildActivity(LyFeedbackActivity::class.java).setup().get()
        assertEquals(listOf("不知道怎么付款", "不想要", "价格问题"),
            listOf(R.id.feedback_how_pay, R.id.feedback_no_want, R.id.feedback_price).map { word(feedback, it) })
        feedback.requireViewById<View>(R.id.feedback_no_want).performClick()
        assertEquals("已提交，感谢您的反馈", toast())

        val complaint = Robolectric.buildActivity(LyComplaintActivity::class.java).setup().get()
        assertEquals("提交", word(complaint, R.id.complain_phone_ok))
        // a complaint's type shows its word and a tap chooses it (the toggles were empty, 0x0)
        assertEquals("支付问题", word(complaint, R.id.complain_questtype_pay))
        complaint.requireViewById<View>(R.id.complain_questtype_pay).performClick()
        assertTrue(complaint.requireViewById<View>(R.id.complain_questtype_pay).isSelected)
        Thread.sleep(850) // past the click guard's window
        complaint.requireViewById<View>(R.id.complain_phone_ok).performClick()
        assertTrue(toast() != "已提交，感谢您的反馈") // the submit checks the form (no content yet: its hint)
    }

    /** A tap on the price row beside its word is the price choice: its click is recorded. */
    @Test
    fun feedbackPriceRowTakesATapBesideItsWord() {
        LyStatisticHelperLog.setDebug(true)
        val feedback = Robolectric.buildActivity(LyFeedbackActivity::class.java).setup().get()
        feedback.requireViewById<View>(R.id.feedback_money).performClick()
        LyStatisticHelperLog.setDebug(false)
        assertTrue(ShadowLog.getLogsForTag(LyStatistic.TAG).any { it.msg.contains("点击价格问题") })
    }
}
