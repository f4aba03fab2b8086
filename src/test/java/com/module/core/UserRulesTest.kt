package com.module.core

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import com.google.gson.JsonParser
import com.service.user.bean.OsUserCenter
import com.service.user.bean.PayResultBean
import com.service.user.bean.UserBean
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiService
import unnamed.CommodityApi2
import unnamed.JsonUtils
import unnamed.LocalCache
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.StringCodec2

/**
 * The login-state and unpaid rules: a host-given WeChat code logs the user in on the stand-in
 * server and every part reads the state from OsUserCenter; logout clears it; an order the pay
 * pages create stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class UserRulesTest {
    @get:Rule
    val stub = StubServerRule()
    private val json = "application/json;charset=utf-8".toMediaTypeOrNull()

    @Test
    fun loginStateAndUnpaidOrders() = runBlocking {
        val retrofit = RetrofitManager.getInstance().retrofit!!
        val users = retrofit.create(ApiService::class.java)

        val login = users.loginWechat("{\"code\":\"test-code\"}".toRequestBody(json))!!
        assertEquals(login.msg, 0, login.code)
        val user = JsonUtils.fromJson(StringCodec2.decodeInner(StringCodec2.decodeOuter(login.data)), UserBean::class.java)
        OsUserCenter.getInstance().setUserBean(user)
        // what LyUserViewModel.login keeps: the token read by OsUserCenter and the request headers
        MmkvStore.getDefault().putString("access-token", user.token)
        LocalCache.put(LocalCache.TOKEN_KEY, user.token)
        assertTrue(OsUserCenter.getInstance().isLogin)
        assertEquals(user.token, OsUserCenter.getInstance().token)

        // the pay pages' order for the first commodity: created, handed to the pay SDK, never paid
        val shop = retrofit.create(CommodityApi2::class.java)
        val order = shop.createOrder("{\"commodityInfoId\":\"1\",\"commodityPriceId\":\"p1\",\"payType\":\"1\"}".toRequestBody(json))!!
        assertEquals(order.msg, 0, order.code)
        val pay = JsonUtils.fromJson(StringCodec2.decode(order.data), PayResultBean::class.java)
        assertFalse(pay.isAlipay)
        val orderNo = JsonParser.parseString(pay.msg).asJsonObject.get("orderNo").asString
        val check = shop.checkPay("{\"orderNo\":\"$orderNo\",\"tradeNo\":\"\"}".toRequestBody(json))!!
        assertNotEquals("1", check.data)
        assertEquals("unpaid", JsonParser.parseString(StringCodec2.decode(check.data)).asJsonObject.get("payStatus").asString)

        // LyUserViewModel.logout, once the server has agreed: the state every part reads is cleared
        OsUserCenter.getInstance().setLogout()
        assertFalse(OsUserCenter.getInstance().isLogin)
    }
}
