package com.component.modifycity.settings

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import com.component.modifycity.mvp.ui.activity.LyFontSettingActivity
import com.cyberia.sky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.FontConfig
import unnamed.MmkvStore

/** The font size chosen on LyFontSettingActivity is kept and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class FontSettingTest {

    @Test
    fun bigFontIsConfirmedAndKept() {
        MmkvStore.initialize(RuntimeEnvironment.getApplication())
        FontConfig.getInstance().applyFontSize(false)
        val activity = Robolectric.buildActivity(LyFontSettingActivity::class.java).setup().get()

        activity.requireViewById<RadioButton>(R.id.font_setting_big).performClick()
        activity.requireViewById<TextView>(R.id.font_setting_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FontConfig.getInstance().isBigFont())
        assertEquals("大号字体", FontConfig.getInstance().getSizeLabel())
        assertTrue(activity.isFinishing)
    }
}
