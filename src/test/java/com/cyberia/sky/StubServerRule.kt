package com.cyberia.sky

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AdManager
import unnamed.ClickGuard
import unnamed.ConfigListener
import java.io.File
import java.time.Duration

/** The stand-in server for one test, with the app pointed at it (`sky.server`), no click of an earlier test, and a wait that runs the main looper. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
        // the clock starts again with each test; a guarded click of an earlier test would drop this test's clicks
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // the app context is kept once a JVM (the first app's): pages opened through it go to this test's app
        unnamed.AppContextHolder3.init(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        System.clearProperty("sky.server")
        server.stop()
    }

    /** Lets the main looper, its time and the requests run until [done] holds (at most [ms]); gives [done]. */
    @JvmOverloads
    fun waitFor(ms: Long = 10000, done: () -> Boolean): Boolean {
        var waited = 0L
        while (waited < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
            waited += 70
        }
        return done()
    }

    /** Fetches the app's ad config for [positions] from the stand-in, as the launcher does; gives whether it came. */
    fun adConfig(positions: String): Boolean {
        var configured = false
        AdManager.getInstance().requestConfig(RuntimeEnvironment.getApplication(), positions, object : ConfigListener {
            override fun onSuccess() { configured = true }
            override fun onFailed(code: Int, msg: String?) {}
        })
        return waitFor { configured }
    }

    /** Loads the app's switch config from the stand-in, as the main screen does at start; gives whether it came. */
    fun switchConfig(activity: android.app.Activity): Boolean {
        var configured = false
        unnamed.ConfigManager.getInstance().loadConfig(activity, object : unnamed.ConfigCallback {
            override fun onConfigSuccess() { configured = true }
            override fun onConfigFailed(errorCode: Int) {}
        })
        return waitFor { configured }
    }
}
