package com.module.core

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.module.core.pay.activity.LyCouponActivity
import com.module.core.vm.LyUserViewModel
import org.robolectric.RuntimeEnvironment
import com.service.user.bean.OsUserCenter
import com.service.user.bean.UserBean
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiService
import unnamed.CommodityApi2
import unnamed.JsonUtils
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.StringCodec2

/** Job 4: my coupons and my orders list what the stand-in server keeps for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class CouponsOrdersTest {
    @get:Rule
    val stub = StubServerRule()
    private val json = "application/json;charset=utf-8".toMediaTypeOrNull()

    @Test
    fun couponsAndOrdersFromServer() = runBlocking {
        // signed in as LyUserViewModel.login leaves it, with one order created on the server
        val retrofit = RetrofitManager.getInstance().retrofit!!
        val login = retrofit.create(ApiService::class.java).loginWechat("{\"code\":\"orders-code\"}".toRequestBody(json))!!
        val user = JsonUtils.fromJson(StringCodec2.decodeInner(StringCodec2.decodeOuter(login.data)), UserBean::class.java)
        OsUserCenter.getInstance().setUserBean(user)
        MmkvStore.getDefault().putString("access-token", user.token)
        retrofit.create(CommodityApi2::class.java).createOrder("{\"commodityInfoId\":\"1\",\"payType\":\"1\"}".toRequestBody(json))!!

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
    }
}
