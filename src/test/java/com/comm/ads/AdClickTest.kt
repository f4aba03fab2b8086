package com.comm.ads

import com.comm.ads.callback.OsCallbackAppService
import com.comm.ads.core.commbean.OsCommYywExtra
import com.module.core.pay.activity.LyPay9Activity
import com.jalriria.webview.web.activity.OsWebpageActivity
import unnamed.ContentRouter
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import java.net.InetAddress
import java.net.ServerSocket
import org.robolectric.Robolectric
import stubserver.StubServer
import unnamed.AdListener
import unnamed.AdManager
import unnamed.ConfigListener
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/** An ad's click goes through the app's ad callback service (/weatherServer/callback) and opens the route its data names, with its extras
 *  (or, for a web content, the web page at its address). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class AdClickTest {
    @Test
    fun adClickOpensTheRouteOfItsData() {
        ServiceLocator.init(RuntimeEnvironment.getApplication()) // as the app's start does
        val service = ServiceLocator.getInstance().getService(OsCallbackAppService::class.java)
        service.openPathWithExtras(listOf(OsCommYywExtra().apply { key = "source_from"; value = "ad" }), "/paynine/user")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LyPay9Activity::class.java.name, started.component!!.className)
        assertEquals("ad", started.getStringExtra("source_from"))

        // a web content (type 2): the service's startWebPage opens the web page at its address
        unnamed.AppContextHolder3.init(RuntimeEnvironment.getApplication()) // as the app's start does
        ContentRouter.openContent(2, "https://www.cyberia.example/ad/winter.html", "冬季出行提醒", null)
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OsWebpageActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.cyberia.example/ad/winter.html", web.getStringExtra("url"))
    }

    /** The ad sample data's splash names a self-run content (yyw, the route /paynine/user): a click on the ad opens it. */
    @Test
    fun selfRunAdClickOpensItsContent() {
        val server = StubServer.start(File("stubs/server/data-ads"))
        System.setProperty("sky.server", server.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            ServiceLocator.init(app)
            var configured = false
            AdManager.getInstance().requestConfig(app, "ly_start_cold", object : ConfigListener {
                override fun onSuccess() { configured = true }
            })
            for (i in 0 until 250) if (!configured) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val box = FrameLayout(activity).also { activity.setContentView(it) }
            AdManager.getInstance().loadAd(OsAdRequestParams().setActivity(activity).setAdPosition("ly_start_cold")
                .apply { adContainer_2 = box }, object : AdListener {
                    override fun onAdClicked(model: OsAdCommModel<*>?) {}
                    override fun onAdClose(model: OsAdCommModel<*>?) {}
                    override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {}
                    override fun onAdExposed(model: OsAdCommModel<*>?) {}
                    override fun onAdSuccess(model: OsAdCommModel<*>?) {}
                })
            shadowOf(Looper.getMainLooper()).idle()
            box.getChildAt(0).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(LyPay9Activity::class.java.name, started.component!!.className)
            assertEquals("ad", started.getStringExtra("source_from"))
        } finally {
            System.clearProperty("sky.server")
            server.stop()
        }
    }

    /** A download content (type 1) whose transfer breaks off: no part of the app's file is left in the download folder. */
    @Test
    @Config(application = com.dallelor.main.app.LyMainApp::class) // the download's folder is the app's
    fun aBrokenAppDownloadLeavesNoPartOfTheFile() {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.init(app)
        val file = File(app.getExternalFilesDir(null) ?: app.filesDir, "download/broken.apk")
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { soTimeout = 10000 }.use { server ->
            ContentRouter.openContent(1, "http://${server.inetAddress.hostAddress}:${server.localPort}/broken.apk", null, null)
            server.accept().use { socket ->
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\na\r\n0123456789\r\n".toByteArray())
                socket.getOutputStream().flush()
                for (i in 0 until 250) if (!file.exists()) Thread.sleep(20)
            }
        }
        for (i in 0 until 250) if (file.exists()) Thread.sleep(20)
        assertFalse(file.exists())
    }
}
