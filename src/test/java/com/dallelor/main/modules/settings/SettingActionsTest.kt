/*
 * Drives three of the mine page's rows under Robolectric against the stub server rule: the user
 * agreement, the update check and log-off. The page is reached through the /setting/main route
 * from a bare host activity. Each tap first waits out the click guard. The update row is tapped
 * twice, first without storage permission and then with it. The log-off flow walks two dialogs and
 * ends by polling the application for the launcher restart.
 */
package com.dallelor.main.modules.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.component.modifycity.widget.LySettingActivity
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.main.modules.flash.LyLauncherActivity
import com.dallelor.main.updateVersion.WeatherUpgradeDialogHelper
import com.jalriria.webview.web.activity.OsWebpageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ServiceLocator

/**
 * The "mine" page's user agreement, update check and account log-off go through
 * the setting callbacks (/weatherModule/settingCallBack): the agreement opens its web page, the
 * stand-in server's newer version is offered in the update dialog, and a confirmed log-off starts
 * the app again from its launcher.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActionsTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Sleeps before every tap so that taps in one test are not taken as falling inside the click
     * guard's window.
     */
    private fun click(page: Activity, id: Int) {
        Thread.sleep(850) // past the click guard's window
        page.requireViewById<View>(id).performClick()
    }

    @Test
    fun agreementUpdateOfferAndLogOffRestart() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getInstance().build("/setting/main").navigation(home)
        // The route only records the intent it starts on the host, so that intent is replayed into
        // buildActivity to give the page the router's extras.
        val mine = Robolectric.buildActivity(LySettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Kept because permissions are granted on the application shadow and the restart is read
        // from its started-activity queue.
        val app = shadowOf(RuntimeEnvironment.getApplication())

        click(mine, R.id.more_user_agree)
        assertEquals(OsWebpageActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)

        // without storage, the update check asks for it first, naming it
        click(mine, R.id.more_app_update)
        // getLatestDialog returns the newest dialog, so the permission question must be read
        // before any other dialog opens.
        val question = ShadowDialog.getLatestDialog()!!
        assertEquals("开启存储权限，以便正常使用该功能", question.findViewById<TextView>(R.id.tv_regular_describe)!!.text.toString())
        question.dismiss()
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(mine, R.id.more_app_update)
        // The version check answers asynchronously, so the test polls the helper; asserting
        // waitFor makes a timeout fail here rather than at the dialog below.
        assertTrue(stub.waitFor { WeatherUpgradeDialogHelper.getInstance().isVersionDialogShowing })
        val offer = WeatherUpgradeDialogHelper.getInstance().versionDialog!!
        assertEquals("V1.2.0版本更新内容", offer.findViewById<TextView>(R.id.tv_new_version_name_des)!!.text.toString())
        offer.dismiss()

        click(mine, R.id.tv_logout)
        // Each step waits for a showing dialog whose negative button carries that exact label, so
        // the second click cannot land on the first dialog.
        for (step in listOf("继续注销", "确认注销")) {
            assertTrue(step, stub.waitFor { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<android.widget.TextView>(R.id.tv_regular_negative)?.text?.toString() == step } == true })
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_regular_negative)!!.performClick()
        }
        var restart: Intent? = null
        // restart is reassigned on every poll, so after success it holds the launcher intent;
        // other intents read meanwhile are dropped.
        assertTrue(stub.waitFor { restart = app.nextStartedActivity; restart?.component?.className == LyLauncherActivity::class.java.name })
        // The clear-task flag shows the launcher replaces the task instead of stacking on the old
        // pages.
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
