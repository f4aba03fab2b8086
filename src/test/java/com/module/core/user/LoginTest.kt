package com.module.core.user

import android.os.Looper
import com.cyberia.sky.wxapi.WXEntryActivity
import com.module.core.user.activity.LyAccountsActivity
import com.module.core.user.activity.LyLoginActivity
import com.service.user.bean.OsUserCenter
import com.service.user.event.OsLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import stubserver.StubServer
import unnamed.CenterDialogHelper

/**
 * Job 1 and 2: WeChat's answer (an auth code) comes in through WXEntryActivity, the login page
 * logs in on the stand-in server and posts OsLoginEvent; the account page's logout clears it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class LoginTest {
    private lateinit var server: StubServer
    private var loginEvent: OsLoginEvent? = null

    @Subscriber
    fun onLogin(event: OsLoginEvent) {
        loginEvent = event
    }

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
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
    fun loginWithHostCodeThenLogout() {
        val login = Robolectric.buildActivity(LyLoginActivity::class.java).setup().get()

        // what the WeChat app answers to the auth request
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "host-code-1" })

        waitFor { loginEvent != null }
        assertTrue(loginEvent!!.flag)
        assertTrue(OsUserCenter.getInstance().isLogin)
        assertEquals(loginEvent!!.openId, OsUserCenter.getInstance().userId)
        assertTrue(login.isFinishing)

        // account and security: logout, confirmed in the dialog
        val accounts = Robolectric.buildActivity(LyAccountsActivity::class.java).setup().get()
        accounts.findViewById<android.view.View>(com.cyberia.sky.R.id.account_common_exit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        CenterDialogHelper.currentDialog!!.findViewById<android.view.View>(com.cyberia.sky.R.id.os_yes)!!.performClick()
        waitFor { !OsUserCenter.getInstance().isLogin }
        assertFalse(OsUserCenter.getInstance().isLogin)
    }
}
