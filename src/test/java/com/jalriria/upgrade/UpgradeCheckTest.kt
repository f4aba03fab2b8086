package com.jalriria.upgrade

import android.app.Activity
import android.os.Looper
import com.service.upgrade.service.OsUpgradeServiceDelegate
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import unnamed.ServiceLocator
import unnamed.UpgradeCallback

/**
 * The upgrade service found by the router (as LyWeatherUpgradeImp.initUpgrade finds it) is set up
 * and asks the stand-in server for the newest version; with no newer version the callback is told so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class UpgradeCheckTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        val data = Files.createTempDirectory("upgrade-data").toFile()
        File("stubs/server/data").copyRecursively(data)
        File(data, "upgrade.json").writeText("[]")
        server = StubServer.start(data)
        System.setProperty("sky.server", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("sky.server")
        server.stop()
    }

    @Test
    fun versionCheckAnswersNoUpdate() {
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
        val end = System.currentTimeMillis() + 10000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(false), results)
        assertFalse(delegate.isUpgradeAvailable(activity))
    }
}
