package com.dallelor.main.modules.settings

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.component.modifycity.mvp.ui.activity.LyFontSettingActivity
import com.component.modifycity.widget.LySettingActivity
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.main.modules.feedback.mvp.ui.activity.LyFeedBackActivity
import com.dallelor.main.modules.settings.mvp.ui.activity.LyAboutUsActivity
import com.dallelor.main.modules.settings.mvp.ui.activity.LyPrivacySettingActivity
import com.jalriria.webview.web.activity.OsWebpageActivity
import com.module.core.user.activity.LyLoginActivity
import com.module.suggestions.ui.activity.LyHelperAndFeedbackActivity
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
import unnamed.MmkvStore
import unnamed.ServiceLocator

/** The "mine" page (route /setting/main) opens its rows' pages (关于我们 too); privacy settings keep their switches and open their documents. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MinePageTest {
    @get:Rule
    val stub = StubServerRule()

    /** Clicks [id] in [page] after the click guard's pause and gives the class of the page it starts. */
    private fun open(page: Activity, id: Int): String {
        Thread.sleep(850)
        page.requireViewById<View>(id).performClick()
        return shadowOf(page).nextStartedActivity.component!!.className
    }

    private fun findText(v: View, text: String): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    /** The row's switch (its class comes from the AARs that the test compile does not see). */
    private fun switchOf(row: View) = row.javaClass.getMethod("getSwitchButton").invoke(row) as CompoundButton

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun minePageRowsOpenTheirPages() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getInstance().build("/setting/main").navigation(home)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(LySettingActivity::class.java.name, intent.component!!.className)
        val mine = Robolectric.buildActivity(LySettingActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the rows one after another: on a phone's screen the first row below the user header is on it (with
        // the words of the edit button, 添加城市 and the user row it no longer fits Robolectric's 470dp default)
        val row = mine.requireViewById<View>(R.id.more_aboutUs)
        assertTrue(IntArray(2).also { row.getLocationInWindow(it) }[1] < row.rootView.height)
        // logged out, the user row shows 登录: a tap on the word reaches the row (its nearest clickable parent),
        // which has a size and opens the login page
        var entry: View = findText(mine.window.decorView, "登录")!!
        while (!entry.isClickable) entry = entry.parent as View
        assertEquals(R.id.mine_user_clyt, entry.id)
        assertTrue(entry.width > 0 && entry.height > 0)
        assertEquals(LyLoginActivity::class.java.name, open(mine, R.id.mine_user_clyt))
        // the followed cities' edit button shows its word and a tap switches the list to editing (完成)
        val edit = mine.requireViewById<TextView>(R.id.ecEditBtn)
        assertEquals("编辑城市", edit.text.toString())
        Thread.sleep(850)
        edit.performClick()
        assertEquals("完成", edit.text.toString())

        assertEquals(LyPrivacySettingActivity::class.java.name, open(mine, R.id.more_private_setting))
        assertEquals(LyFeedBackActivity::class.java.name, open(mine, R.id.more_feedback))
        assertEquals(LyFontSettingActivity::class.java.name, open(mine, R.id.font_setting))
        assertEquals(LyHelperAndFeedbackActivity::class.java.name, open(mine, R.id.more_helper_and_feedback))
        assertEquals(LyAboutUsActivity::class.java.name, open(mine, R.id.more_aboutUs))
        val about = Robolectric.buildActivity(LyAboutUsActivity::class.java).setup().get()
        assertEquals("天气", about.requireViewById<TextView>(R.id.about_app_name).text.toString())
        assertEquals("版本 1.0.0", about.requireViewById<TextView>(R.id.about_app_version).text.toString())
    }

    @Test
    fun privacySwitchSurvivesAndDocumentsOpen() {
        val privacy = Robolectric.buildActivity(LyPrivacySettingActivity::class.java).setup().get()
        val ads = switchOf(privacy.requireViewById<View>(R.id.item_privacy_extra01))
        assertTrue(ads.isChecked)
        ads.isChecked = false
        assertFalse(MmkvStore.getDefault().getBoolean("switchkey_personalized", true))
        val again = Robolectric.buildActivity(LyPrivacySettingActivity::class.java).setup().get()
        assertFalse(switchOf(again.requireViewById<View>(R.id.item_privacy_extra01)).isChecked)

        assertEquals(OsWebpageActivity::class.java.name, open(again, R.id.item_privacy01))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        again.requireViewById<View>(R.id.item_privacy_gps).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(again).nextStartedActivity.action)
    }
}
