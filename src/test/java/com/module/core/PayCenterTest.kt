package com.module.core

import android.os.Looper
import com.module.core.vm.LyPayCenterModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Phone-bill top-up: the number check names the carrier the server gives; the coupons are handed out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PayCenterTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("sky.server")
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun numberCheckAndCoupons() {
        val model = LyPayCenterModel(RuntimeEnvironment.getApplication())
        model.checkPhone("13812345678")
        waitFor { model.checkPhoneData.value != null }
        assertEquals("中国移动", model.checkPhoneData.value)

        var received: Boolean? = null
        model.initCoupon(object : LyPayCenterModel.InitCouponCallback {
            override fun onResult(success: Boolean) {
                received = success
            }
        })
        waitFor { received != null }
        assertTrue(received!!)
    }
}
