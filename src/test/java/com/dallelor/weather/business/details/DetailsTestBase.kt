package com.dallelor.weather.business.details

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** What the detail page tests share: the stand-in server on the sample data, the app, and the page the app starts. */
abstract class DetailsTestBase {
    protected lateinit var server: StubServer
    protected lateinit var app: Application

    @Before
    fun startServer() {
        // the app's days are China's, as the stand-in server's
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun stopServer() {
        System.clearProperty("sky.server")
        server.stop()
    }

    /** The page a card lives on: the context the cards hand to the navigation. */
    protected val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The activity the app asked to start, built and resumed as Android would. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> startedPage(): T {
        val intent: Intent = shadowOf(host).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: error("no page started")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the main looper and the requests run until [done] holds (at most [ms]). */
    protected fun waitFor(ms: Long = 8000, done: () -> Boolean): Boolean {
        var t = 0L
        while (t < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(25)
            t += 75
        }
        return done()
    }

    /** The sample data's day of [areaCode], [offset] days from today, as the stand-in server picks it (its days repeat). */
    protected fun sampleDay(areaCode: String, offset: Long = 0): JsonObject {
        val days = JsonParser.parseString(File("stubs/server/data/weather/$areaCode.json").readText()).asJsonObject["days"].asJsonArray
        val first = LocalDate.parse(days[0].asJsonObject["date"].asString)
        val date = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(offset)
        return days[Math.floorMod(ChronoUnit.DAYS.between(first, date), days.size().toLong()).toInt()].asJsonObject
    }
}
