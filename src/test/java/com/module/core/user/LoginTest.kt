package com.module.core.user

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.os.Looper
import com.cyberia.sky.wxapi.WXEntryActivity
import com.dallelor.main.app.LyMainApp
import com.jalriria.webview.web.activity.OsWebpageActivity
import com.module.core.user.activity.LyAccountsActivity
import com.module.core.user.activity.LyLoginActivity
import com.service.user.bean.OsUserCenter
import com.service.user.event.OsLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import unnamed.CenterDialogHelper

/**
 * WeChat's answer (an auth code) comes in through WXEntryActivity, the login page
 * logs in on the stand-in server and posts OsLoginEvent; the account page's logout clears it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class LoginTest {
    @get:Rule
    val stub = StubServerRule()
    private var loginEvent: OsLoginEvent? = null

    @Subscriber
    fun onLogin(event: OsLoginEvent) {
        loginEvent = event
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun loginWithHostCodeThenLogout() {
        val login = Robolectric.buildActivity(LyLoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the page lays its views out one after another: the WeChat button is on the screen
        val wx = login.requireViewById<android.view.View>(com.cyberia.sky.R.id.login_wx_login_rlyt)
        assertTrue(IntArray(2).also { wx.getLocationInWindow(it) }[1] < wx.rootView.height)
        // the shown 微信登录 lies inside the button (a tap on the text reaches it) and the button has a size
        val desc = login.requireViewById<android.widget.TextView>(com.cyberia.sky.R.id.login_wx_login_desc)
        assertEquals("微信登录", desc.text.toString())
        assertTrue(desc.parent === wx && wx.width > 0 && wx.height > 0)
        // the terms box shows its unticked image, and the ticked one after a tap
        val box = login.requireViewById<android.widget.ImageView>(com.cyberia.sky.R.id.login_protocal_checkbox)
        assertTrue(box.width > 0 && box.height > 0)
        assertEquals(com.cyberia.sky.R.mipmap.ly_checkbox_def, shadowOf(box.drawable).createdFromResId)
        box.performClick()
        assertEquals(com.cyberia.sky.R.mipmap.ly_checkbox_checked, shadowOf(box.drawable).createdFromResId)

        // what the WeChat app answers to the auth request
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "host-code-1" })

        stub.waitFor { loginEvent != null }
        assertTrue(loginEvent!!.flag)
        assertTrue(OsUserCenter.getInstance().isLogin)
        assertEquals(loginEvent!!.openId, OsUserCenter.getInstance().userId)
        assertTrue(login.isFinishing)

        // account and security: logout, confirmed in the dialog
        val accounts = Robolectric.buildActivity(LyAccountsActivity::class.java).setup().get()
        accounts.findViewById<android.view.View>(com.cyberia.sky.R.id.account_common_exit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        CenterDialogHelper.currentDialog!!.findViewById<android.view.View>(com.cyberia.sky.R.id.os_yes)!!.performClick()
        stub.waitFor { !OsUserCenter.getInstance().isLogin }
        assertFalse(OsUserCenter.getInstance().isLogin)
    }

    @Test
    @Config(application = LyMainApp::class) // the app keeps its top activity, from which the agreement opens
    fun termsWordsOpenTheAgreement() {
        val login = Robolectric.buildActivity(LyLoginActivity::class.java).setup().get()
        val terms = login.requireViewById<android.widget.TextView>(com.cyberia.sky.R.id.login_protocal_desc)
        val text = terms.text as android.text.Spanned
        val at = text.indexOf("用户协议")
        assertTrue(terms.width > 0 && at >= 0)
        // the helper's link on 用户协议: a tap opens the user agreement's web page
        text.getSpans(at, at + 4, android.text.style.ClickableSpan::class.java).single().onClick(terms)
        val page = shadowOf(login).nextStartedActivity
        assertEquals(OsWebpageActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("/agreement/user"))
    }
}
