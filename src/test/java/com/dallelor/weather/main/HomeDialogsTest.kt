package com.dallelor.weather.main

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.cyberia.sky.R
import com.dallelor.weather.helper.LyLocationHelper
import com.dallelor.weather.main.vpfragment.vm.LyLocationModel
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DialogListener
import unnamed.PermissionDialogs
import unnamed.SettingsManager

/**
 * The home page's small dialogs as its helpers open them — locating (loading), the reminder that
 * location is off (from the location check of a home with cities), and the located-place confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {

    private val quiet = object : LyLocationHelper.LocationListener {
        override fun onCancelled() {}
        override fun onCityInfoUpdated(cityInfo: OsLocationCityInfo?) {}
        override fun onLocationFailed() {}
        override fun onLocationResult(cityInfo: OsLocationCityInfo?) {}
        override fun onStatusChanged(status: String?) {}
        override fun onStatusFailed(status: String?) {}
    }

    private fun latest(): View = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content)!!

    @Test
    fun homeDialogsShowAndAnswer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(page, "home").commitNow()
        SettingsManager.getInstance().initSettings(activity)

        LyLocationHelper(page, quiet).showLocatingDialog()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(latest().findViewById<View>(R.id.lottie_view_location)!! is LottieAnimationView)

        // a home with cities but no location permission: the reminder, answered "no"
        ViewModelProvider(page)[LyLocationModel::class.java].checkLocation(page, true, false, "定位权限提醒弹窗")
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = ShadowDialog.getLatestDialog()
        assertEquals("不同意授权", reminder.findViewById<TextView>(R.id.tv_no)!!.text.toString())
        reminder.findViewById<View>(R.id.tv_no)!!.performClick()
        assertFalse(reminder.isShowing)

        var confirmed = false
        SettingsManager.getInstance().reportLocation("浦东新区", "世纪大道", object : DialogListener {
            override fun onConfirm(text: String?) { confirmed = true }
        })
        val place = ShadowDialog.getLatestDialog()
        assertEquals("浦东新区", place.findViewById<TextView>(R.id.text_location_city)!!.text.toString())
        // the report's root is solid: its texts read over home
        assertEquals(255, ((place.findViewById<View>(R.id.text_location_city)!!.parent as View).background as ColorDrawable).alpha)
        place.findViewById<View>(R.id.yes)!!.performClick()
        assertTrue(confirmed)

        // the storage question (home's share and chart tab ask it): its root is solid, so it reads over home
        PermissionDialogs.getInstance().showStoragePermissionDialog(activity, object : DialogListener {})
        val storage = ShadowDialog.getLatestDialog()
        assertEquals("用于人工智能播报天气", storage.findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())
        assertEquals(255, ((storage.findViewById<View>(R.id.tv_dialog_title)!!.parent as View).background as ColorDrawable).alpha)
    }
}
