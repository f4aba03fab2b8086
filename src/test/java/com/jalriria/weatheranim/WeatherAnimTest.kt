/*
 * Checks that the weather animation service reached through the router path /weatheranim/anim
 * shows a still background for each skycon, day or night, and runs its animation only while
 * setting_switch_anim is on. The test writes one placeholder Lottie file under the folder that the
 * background path key points to. It puts the service's view into an activity, then sends three
 * background updates in order. After each update it reads which drawable resource the view's first
 * child shows.
 */
package com.jalriria.weatheranim

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.cyberia.sky.R
import com.dallelor.main.modules.oss.LyOssService
import com.zalrilor.weatheranim.bean.AnimState
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.zalrilor.weatheranim.service.WeatherAnimService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LottieConstants
import unnamed.MmkvPrefs
import unnamed.MmkvStore
import unnamed.ServiceLocator
import unnamed.WeatherAnimHelper
import java.io.File

/** The animated weather background (/weatheranim/anim) of a skycon, day and night, and its switch `setting_switch_anim`. */
@RunWith(RobolectricTestRunner::class)
class WeatherAnimTest {

    @Test
    fun skyconGivesItsBackgroundAndAnimationUntilSwitchedOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the downloaded animation files, as the object storage (started as the app's start does) leaves them unpacked: one placeholder animation
        LyOssService.initOss(activity.application)
        val dir = File(activity.filesDir, "lottie/background/")
        // The folder is named by WeatherAnimHelper.getSkyAnimDay("CLEAR_DAY"), and mkdirs must
        // come first because the folder is new; the JSON has no layers, so it is a valid but empty
        // animation of 50 frames at 25 fps, two seconds long.
        File(dir, "${WeatherAnimHelper.getSkyAnimDay("CLEAR_DAY")}/data.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"v":"5.7.4","fr":25,"ip":0,"op":50,"w":4,"h":4,"layers":[]}""")
        // The stored path gets a trailing slash that dir.path alone lacks.
        MmkvPrefs.obtain()!!.putString(LottieConstants.backgroundPathKey, dir.path + "/")
        MmkvStore.getDefault().putBoolean("setting_switch_anim", true)

        val service = ServiceLocator.getInstance().build("/weatheranim/anim").navigation() as WeatherAnimService
        val view = service.createAnimView(activity) as ViewGroup
        activity.setContentView(view)
        fun show(skycon: String, night: Boolean) = service.updateBackground(UpdateBgEntity().apply {
            this.skycon = skycon
            isNight = night
            animStatus = AnimState.ANIM_STATE_START
        })
        // This assumes child 0 of the service's view is an ImageView, and reads which resource id
        // its drawable was created from.
        fun still() = shadowOf((view.getChildAt(0) as ImageView).drawable).createdFromResId

        show("CLEAR_DAY", false)
        assertEquals(R.drawable.bg_weather_clear_day, still())
        assertTrue(service.isAnimRunning()!!)

        show("CLEAR_DAY", true)
        assertEquals(R.drawable.bg_weather_clear_night, still())

        // With the switch off, the same day update must leave the animation stopped while the
        // still image is still the day one, so the still does not depend on the switch.
        MmkvStore.getDefault().putBoolean("setting_switch_anim", false)
        show("CLEAR_DAY", false)
        assertFalse(service.isAnimRunning()!!)
        assertEquals(R.drawable.bg_weather_clear_day, still())
    }
}
