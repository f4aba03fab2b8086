/*
 * Exercises the permission service registered in ServiceLocator for OsPermissionServerDelegate,
 * and one of RegularPermissionDialogs' dialogs, on Robolectric activities. A permission already
 * granted to the application reaches onGranted at once, while a missing one leaves a request on
 * the activity's shadow. The second test answers that request only after the activity is recreated
 * and expects the original callback to get the grant. The third gives OsRegularConfig the
 * application before showing the dialog.
 */
package com.jalriria.component.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyberia.sky.R
import com.jalriria.component.regular.OsRegularConfig
import com.zalrilor.permission.service.OsPermissionServerDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.PermissionCallback
import unnamed.RegularPermissionDialogs
import unnamed.ServiceLocator

/** The runtime permission service (/server/permission): a granted permission is answered at once, a missing one is asked of the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionServiceTest {
    @Test
    fun grantedIsAnsweredAndMissingIsAsked() {
        val service = ServiceLocator.getInstance().getService(OsPermissionServerDelegate::class.java)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The grant is made before the request, so the service finds CAMERA already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        var granted: List<String>? = null
        service.requestPermissions(activity, null, object : PermissionCallback {
            override fun onGranted(permissions: List<String>) {
                granted = permissions
            }
        }, Manifest.permission.CAMERA)
        // This is checked with no idle or wait, so onGranted must run before requestPermissions
        // returns.
        assertEquals(listOf(Manifest.permission.CAMERA), granted)

        // Location is never granted in this test.
        assertFalse(service.hasPermissionForActivity(activity, null, Manifest.permission.ACCESS_FINE_LOCATION))
        // A null callback is accepted; only the recorded request is checked.
        service.requestPermissions(activity, null, null, Manifest.permission.ACCESS_FINE_LOCATION)
        // This is null if nothing was requested, which would fail the next line.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /** The user's answer reaches the caller even when the activity is recreated (e.g. rotated) while the system asks. */
    @Test
    fun answerAfterRecreationReachesTheCallback() {
        val service = ServiceLocator.getInstance().getService(OsPermissionServerDelegate::class.java)!!
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var granted: List<String>? = null
        service.requestPermissions(controller.get(), null, object : PermissionCallback {
            override fun onGranted(permissions: List<String>) {
                granted = permissions
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION)
        // The request code and permissions are taken before recreation, because the new activity
        // instance has no request recorded.
        val asked = shadowOf(controller.get()).lastRequestedPermission
        // recreate destroys the activity and builds a new one, and controller.get() then returns
        // the new instance.
        controller.recreate()
        // The answer goes to the new instance with the old request code: one grant result for the
        // one requested permission.
        @Suppress("DEPRECATION")
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), granted)
    }

    /** The location give-up dialog has no highlighted words: it shows with its content. */
    @Test
    fun theGiveUpDialogShowsWithoutHighlights() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OsRegularConfig.getInstance().withApplication(activity.application) // as the app's start does
        RegularPermissionDialogs.showLocationAbandonDialog(activity, null)
        // The dialog's describe text must be shown in full.
        assertEquals("天气服务将存在准确性问题", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_regular_describe)!!.text.toString())
    }
}
