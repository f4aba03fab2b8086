/*
 * Drives LyVoiceSettingActivity with Robolectric against the settings that AutoPlaySettings'
 * shared instance keeps. Each test seeds the repeat list or the auto-play choice before building
 * the page, so the page reads those values during setup. The repeat dialog is opened through
 * VoiceSettingViewModel and inspected as the latest ShadowDialog. Idling the main looper lets the
 * dialog's list lay out, and lets it rebind after a tap. A fresh AutoPlaySettings() is read after
 * the clicks, which shows that the choices were written through and not only held by the view.
 */
package com.module.voicebroadcast

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.module.voicebroadcast.mvp.ui.activity.LyVoiceSettingActivity
import com.module.voicebroadcast.mvp.ui.vm.Checked
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AutoPlaySettings
import unnamed.TimeEntity

/** The auto-play settings page shows the kept repeat days, and its repeat dialog keeps what it confirms
 *  and shows a chosen day apart;
 *  its auto-play switch and options keep the choice. */
@RunWith(RobolectricTestRunner::class)
class VoiceSettingTest {

    @Test
    fun repeatDaysAreShownAndKept() {
        // Each TimeEntity here has an index, a day label and a selected flag; the days at indexes
        // 0 and 2 are chosen.
        AutoPlaySettings.getSharedInstance().setRepeatList(listOf(TimeEntity(0, "一", true), TimeEntity(2, "三", true)))
        val page = Robolectric.buildActivity(LyVoiceSettingActivity::class.java).setup().get()
        // The selected labels are joined with "、" after a "周" prefix, so indexes 0 and 2 give
        // "周一、三".
        assertEquals("周一、三", page.findViewById<TextView>(R.id.text_repeat_time)!!.text.toString())

        ViewModelProvider(page)[VoiceSettingViewModel::class.java].onSetRepeatTimeClick()
        // Confirming without touching any day keeps the seeded selection.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textConfirm)!!.performClick()
        // Only the indexes of selected entries are compared, so any entries kept unselected do not
        // affect the check.
        assertEquals(listOf(0, 2), AutoPlaySettings.getSharedInstance().getRepeatList()!!.filter { it.isSelected }.map { it.index })
    }

    @Test
    fun chosenDayDrawsApartFromAnUnchosenOne() {
        AutoPlaySettings.getSharedInstance().setRepeatList(listOf(TimeEntity(0, "一", true)))
        val page = Robolectric.buildActivity(LyVoiceSettingActivity::class.java).setup().get()
        ViewModelProvider(page)[VoiceSettingViewModel::class.java].onSetRepeatTimeClick()
        // Idling runs the dialog's pending layout, so its RecyclerView has child views to scan.
        shadowOf(Looper.getMainLooper()).idle()
        val days = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.layoutRecyclerview)!!
        // single fails if a label is missing or appears twice among the laid-out children.
        val day = { name: String -> (0 until days.childCount).map { days.getChildAt(it) as TextView }.single { it.text == name } }
        // Reads the color of the background's current state drawable; the cast fails unless that
        // drawable is a ColorDrawable.
        val look = { view: TextView -> (view.background.current as ColorDrawable).color }
        assertNotEquals(look(day("一")), look(day("二")))
        day("二").performClick() // chosen: it now looks as 一 does
        // Idling again lets the rebind caused by the tap reach the views before the comparison.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(look(day("一")), look(day("二")))
    }

    @Test
    fun opensWithTheBasePagesEnterTransition() {
        val page = Robolectric.buildActivity(LyVoiceSettingActivity::class.java).setup().get()
        // Robolectric records the enter animation the page passed to overridePendingTransition,
        // and the test compares that id.
        assertEquals(R.anim.ts_common_activity_slide_in_right, shadowOf(page).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun autoPlayChoiceIsKept() {
        // NotUse is seeded so that the page opens with the switch off and the options hidden.
        AutoPlaySettings.getSharedInstance().setAutoPlay(Checked.NotUse)
        val page = Robolectric.buildActivity(LyVoiceSettingActivity::class.java).setup().get()
        val autoPlay = page.findViewById<CompoundButton>(R.id.switch_auto_play)!!
        assertFalse(autoPlay.isChecked)
        assertEquals(View.GONE, page.findViewById<View>(R.id.layout_auto_voice_play)!!.visibility)
        // on: every day is checked and kept; every time then replaces it
        autoPlay.performClick()
        // Turning the switch on checks EveryDay as the default option.
        assertTrue(page.findViewById<CompoundButton>(R.id.radio_every_day)!!.isChecked)
        // A new AutoPlaySettings instance is read, which shows that the choice reached storage.
        assertEquals(Checked.EveryDay, AutoPlaySettings().getAutoPlay())
        page.findViewById<View>(R.id.radio_every_time)!!.performClick()
        assertFalse(page.findViewById<CompoundButton>(R.id.radio_every_day)!!.isChecked)
        assertEquals(Checked.EveryTime, AutoPlaySettings().getAutoPlay())

        // A second page built from the kept settings must show the switch on, the options visible
        // and EveryTime checked.
        val again = Robolectric.buildActivity(LyVoiceSettingActivity::class.java).setup().get()
        assertTrue(again.findViewById<CompoundButton>(R.id.switch_auto_play)!!.isChecked)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.layout_auto_voice_play)!!.visibility)
        assertTrue(again.findViewById<CompoundButton>(R.id.radio_every_time)!!.isChecked)
    }
}
