/*
 * Starts LyDispatcherActivity with the extras a widget click carries and reads which activity it
 * launches next. With user_click_protocol set to true in MmkvStore it opens LyMainActivity with
 * the same key_index; without it, LyLauncherActivity. dispatch does the launch and returns the
 * next started intent, or null if none was started.
 */
package com.dallelor.main.modules.desktoptools

import android.content.Intent
import com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity
import com.dallelor.main.modules.flash.LyLauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MmkvStore

/** A widget click through the dispatcher reaches main with its day, or the launcher before the agreement. */
@RunWith(RobolectricTestRunner::class)
class WidgetDispatchTest {
    /**
     * setup runs the dispatcher through create, start and resume, during which it starts its
     * target.
     */
    private fun dispatch(source: String, index: Int): Intent? {
        val click = Intent().putExtra("key_source", source).putExtra("key_index", index)
        Robolectric.buildActivity(LyDispatcherActivity::class.java, click).setup()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun dayClickOpensMainWithItsDay() {
        MmkvStore.getDefault().putBoolean("user_click_protocol", true)
        val next = dispatch("goToMainActivity", 2)!!
        assertEquals("com.dallelor.main.main.activity.LyMainActivity", next.component!!.className)
        assertEquals(2, next.getIntExtra("key_index", -1))
    }

    @Test
    fun beforeTheAgreementTheLauncherOpens() {
        // This test never sets user_click_protocol, so the dispatcher takes the launcher branch.
        assertEquals(LyLauncherActivity::class.java.name, dispatch("goToMainActivity", 1)!!.component!!.className)
    }
}
