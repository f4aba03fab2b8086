package com.module.core

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.module.core.helper.LyCouponsHelper
import com.module.core.pay.activity.LyCouponActivity
import com.module.core.util.LyPayRequest
import com.module.core.vm.LyUserViewModel
import com.comm.common_sdk.config.bean.TsSwitchEntity
import org.robolectric.RuntimeEnvironment
import com.service.user.bean.OsUserCenter
import com.service.user.bean.UserBean
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ApiService
import unnamed.AppContextHolder2
import unnamed.ConfigHolder
import unnamed.PayCallback
import unnamed.JsonUtils
import unnamed.LocalCache
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.StringCodec2

/** My coupons and my orders list what the stand-in server keeps for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class CouponsOrdersTest {
    @get:Rule
    val stub = StubServerRule()
    private val json = "application/json;charset=utf-8".toMediaTypeOrNull()

    @Test
    fun couponsAndOrdersFromServer() = runBlocking {
        // signed in as LyUserViewModel.login leaves it
        val retrofit = RetrofitManager.getInstance().retrofit!!
        val login = retrofit.create(ApiService::class.java).loginWechat("{\"code\":\"orders-code\"}".toRequestBody(json))!!
        val user = JsonUtils.fromJson(StringCodec2.decodeInner(StringCodec2.decodeOuter(login.data)), UserBean::class.java)
        OsUserCenter.getInstance().setUserBean(user)
        MmkvStore.getDefault().putString("access-token", user.token)
        // the order as a pay page submits it (Alipay on): through the app's token-less client, its user named in the body
        ConfigHolder.getInstance().switchEntity = TsSwitchEntity().apply { aosa = 1 }
        var submitted = false
        LyPayRequest.submitOrder("2", "p1", "1", null, PayCallback { submitted = true })
        assertTrue(stub.waitFor { submitted })

        // the orders page's own model (the page itself waits on a SmartRefreshLayout that loads here)
        val model = LyUserViewModel(RuntimeEnvironment.getApplication())
        model.getOrderList(1, 10, null)
        stub.waitFor { model.orderData.value != null }
        assertEquals(1, model.orderData.value!!.size)
        assertEquals("unpaid", model.orderData.value!![0].payStatus)

        val coupons = Robolectric.buildActivity(LyCouponActivity::class.java).setup().get()
        val couponList = coupons.findViewById<RecyclerView>(R.id.recyclerview)!!
        stub.waitFor { (couponList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, couponList.adapter!!.itemCount)

        // the server gone: the failed request gives the orders page no orders, not the last page again
        stub.server.stop()
        model.getOrderList(1, 10, null)
        assertTrue(stub.waitFor { model.orderData.value == null })
    }

    /** A signed-in new user's coupon claim (the free phone-bill reward's) shows the claim dialog's 立即使用; a second claim is told it was claimed. */
    @Test
    fun newUsersClaimOffersUseThenAlreadyClaimed() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder2.getShared().init(app) // the app's toasts' context, as LyMainApp sets it
        val login = runBlocking { RetrofitManager.getInstance().retrofit!!.create(ApiService::class.java).loginWechat("{\"code\":\"claim-code\"}".toRequestBody(json))!! }
        val user = JsonUtils.fromJson(StringCodec2.decodeInner(StringCodec2.decodeOuter(login.data)), UserBean::class.java)
        OsUserCenter.getInstance().setUserBean(user)
        MmkvStore.getDefault().putString("access-token", user.token)
        LocalCache.putString(LocalCache.KEY_TOKEN, user.token) // signed in, as the login's saveToken leaves it
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        LyCouponsHelper.show(activity)
        assertTrue(stub.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("立即使用", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.commit_button)!!.text.toString())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.icon_close)!!.performClick()

        LyCouponsHelper.show(activity)
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString() }
        assertTrue(stub.waitFor { toast() != null })
        assertEquals("您已经领取过啦,每人限领取1次哦", toast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
