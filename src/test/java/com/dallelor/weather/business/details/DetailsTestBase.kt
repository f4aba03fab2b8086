package com.dallelor.weather.business.details

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import com.cyberia.sky.StubServerRule
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the detail page tests share: the stand-in server on the sample data (stub), the app, and the page the app starts. */
abstract class DetailsTestBase {
    @get:Rule
    val stub = StubServerRule()
    protected lateinit var app: Application

    @Before
    fun setUpApp() {
        // the app's days are China's, as the stand-in server's
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        app = RuntimeEnvironment.getApplication()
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

    /** The sample data's day of [areaCode], [offset] days from today, as the stand-in server picks it (its days repeat). */
    protected fun sampleDay(areaCode: String, offset: Long = 0): JsonObject {
        val days = JsonParser.parseString(File("stubs/server/data/weather/$areaCode.json").readText()).asJsonObject["days"].asJsonArray
        val first = LocalDate.parse(days[0].asJsonObject["date"].asString)
        val date = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(offset)
        return days[Math.floorMod(ChronoUnit.DAYS.between(first, date), days.size().toLong()).toInt()].asJsonObject
    }
}
