package com.jalriria.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.cyberia.sky.R
import com.dallelor.main.updateVersion.LyVersionUpdateDialog
import com.dallelor.main.updateVersion.LyWeatherUpgradeImp
import com.dallelor.main.updateVersion.WeatherUpgradeDialogHelper
import com.jalriria.upgrade.services.OsSilentDownloadService
import com.jess.arms.integration.AppManager
import com.service.upgrade.service.OsUpgradeServiceDelegate
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.KeyValueStore
import unnamed.OsConstants
import unnamed.ServiceLocator
import unnamed.UpgradeCallback
import unnamed.UpgradePrefs

/**
 * The upgrade service found by the router (as LyWeatherUpgradeImp.initUpgrade finds it) is set up
 * and asks the stand-in server for the newest version; with no newer version the callback is told so.
 * With a newer one, the update dialog's button downloads its apk from the server's object store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class UpgradeCheckTest {
    private lateinit var server: StubServer
    private lateinit var data: File

    @Before
    fun setUp() {
        data = Files.createTempDirectory("upgrade-data").toFile()
        File("stubs/server/data").copyRecursively(data)
        server = StubServer.start(data)
        System.setProperty("sky.server", server.url())
        // FileProvider keeps the roots of the first app it served in this JVM (an earlier test's files folder)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // and the OSS manager keeps the context of the first test that used it
        unnamed.OssManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // the next test of this JVM starts without the newest version kept here, and without its dialog
        KeyValueStore.putString(OsConstants.UPGRADE_RESPONSE_DATA_ENTITY_KEY, "")
        UpgradePrefs.getInstance().setResponseData(null)
        WeatherUpgradeDialogHelper.getInstance().versionDialog?.dismiss()
        System.clearProperty("sky.server")
        server.stop()
    }

    private fun waitFor(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return cond()
    }

    @Test
    fun versionCheckAnswersNoUpdate() {
        File(data, "upgrade.json").writeText("[]")
        val delegate = ServiceLocator.getInstance().getService(OsUpgradeServiceDelegate::class.java)
        assertNotNull(delegate)
        delegate!!.initUpgradeSdk(RuntimeEnvironment.getApplication(), "weather", "official", false, false)

        val results = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        delegate.checkUpgrade(activity, true, object : UpgradeCallback {
            override fun onUpdateResult(isUpdate: Boolean, staticJson: String?, updateSuccessTime: String?) {
                results.add(isUpdate)
            }
        })
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        assertFalse(delegate.isUpgradeAvailable(activity))
    }

    /** The upgrade SDK started as the app starts it; an activity to check the version from. */
    private fun activityOfTheStartedUpgrade(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        AppManager.getInstance().init(app)
        LyWeatherUpgradeImp.instance.getPushServerDelegate().initUpgradeSdk(app, "weather", "official", false, false)
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun theUpdateDialogsButtonDownloadsTheApkInFront() {
        val app = RuntimeEnvironment.getApplication()
        val activity = activityOfTheStartedUpgrade()
        LyWeatherUpgradeImp.instance.checkVersion(activity, true, null)
        assertTrue(waitFor { ShadowDialog.getLatestDialog() is LyVersionUpdateDialog })
        // the pop-up reads over the page below: its root has a solid background
        assertTrue((ShadowDialog.getLatestDialog() as LyVersionUpdateDialog).dialogView.background is android.graphics.drawable.ColorDrawable)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_yes)!!.performClick()
        // the download runs in front, its progress in the download dialog; the finished apk goes to the package installer
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        assertArrayEquals(File(data, "objects/oss/upgrade/weather-1.2.0.apk").readBytes(), File(OsConstants.apkPath).readBytes())
        val downloading = WeatherUpgradeDialogHelper.getInstance().getDownloadingDialog()!!
        assertEquals("已完成100%", downloading.findViewById<TextView>(R.id.version_download_percent_txt)!!.text.toString())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun theWeatherModulesStartUpgradeStartsTheDownload() {
        val app = RuntimeEnvironment.getApplication()
        LyWeatherUpgradeImp.instance.checkVersion(activityOfTheStartedUpgrade(), true, null)
        assertTrue(waitFor { ShadowDialog.getLatestDialog() is LyVersionUpdateDialog })
        com.dallelor.weather.plugs.LyWeatherUpgradeImp.getInstance().startUpgrade()
        assertTrue(waitFor { shadowOf(app).peekNextStartedService()?.component?.className == OsSilentDownloadService::class.java.name })
    }

    @Test
    fun aFailedDownloadCanBeStartedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val activity = activityOfTheStartedUpgrade()
        val apk = File(data, "objects/oss/upgrade/weather-1.2.0.apk")
        fun store(method: String) = (URL(server.url() + "/oss/upgrade/weather-1.2.0.apk").openConnection() as HttpURLConnection).run {
            requestMethod = method
            if (method == "PUT") { doOutput = true; outputStream.use { it.write(apk.readBytes()) } }
            assertTrue(responseCode < 300)
        }
        fun download() {
            LyWeatherUpgradeImp.instance.checkVersion(activity, true, null)
            assertTrue(waitFor { ShadowDialog.getLatestDialog() is LyVersionUpdateDialog })
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_yes)!!.performClick()
        }
        // the store lacks the apk: the download fails; once the apk is there, a new download gets it
        store("DELETE")
        download()
        waitFor { OsConstants.isDownloading }
        waitFor { !OsConstants.isDownloading }
        store("PUT")
        download()
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        assertArrayEquals(apk.readBytes(), File(OsConstants.apkPath).readBytes())
    }
}
