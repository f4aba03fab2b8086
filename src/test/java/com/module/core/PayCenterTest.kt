package com.module.core

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import com.module.core.vm.LyPayCenterModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Phone-bill top-up: the number check names the carrier the server gives; the coupons are handed out. */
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
        assertEquals("中国移动", model.checkPhoneData.value)

        var received: Boolean? = null
        model.initCoupon(object : LyPayCenterModel.InitCouponCallback {
            override fun onResult(success: Boolean) {
                received = success
            }
        })
        stub.waitFor { received != null }
        assertTrue(received!!)
    }
}
