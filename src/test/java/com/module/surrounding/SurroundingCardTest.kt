/*
 * Tests SurroundingService's nearby-areas card. The first test fetches the areas for an area code
 * from the rule's server through LySurroundingRequestHelper. It checks that the card holds up to
 * four of them and that the first area's name is among the laid-out rows' texts. The second calls
 * getSurroundingView twice with the same date and checks that the card's more control lists every
 * area of the second call. setUp initialises ServiceLocator and unnamed.MmkvPrefs before each
 * test.
 */
package com.module.surrounding

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.jess.arms.base.BaseApplication
import com.module.surrounding.helper.LySurroundingRequestHelper
import com.service.surrounding.SurroundingService
import com.service.surrounding.bean.SurroundingEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/** /surrounding/server builds the nearby areas' card from the stand-in server's list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class SurroundingCardTest {
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        ServiceLocator.init(RuntimeEnvironment.getApplication())
        // the weather icons of some skies (the sample's snow) read the object storage's settings, which the app's start opens
        unnamed.MmkvPrefs.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun cardListsTheNearbyAreas() {
        var areas: List<SurroundingEntity>? = null
        var answered = false
        // The callback sets answered as well as areas, so an answer that is null or empty still
        // ends the wait and then fails the assertion below.
        LySurroundingRequestHelper.requestNearby("c1101") { areas = it; answered = true }
        stub.waitFor { answered }
        assertTrue(!areas.isNullOrEmpty())

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val service = ServiceLocator.getInstance().getService(SurroundingService::class.java)!!
        val card = service.getSurroundingView(activity, "2026-12-16", areas!!)
        activity.setContentView(card)
        // Idling the main looper lets the RecyclerView bind and lay out its rows before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = card.findViewById<RecyclerView>(R.id.recyclerview)!!
        // The card holds at most four areas: five fetched give four items, two fetched give two.
        assertEquals(minOf(4, areas!!.size), list.adapter!!.itemCount)
        // Only children already laid out are searched, so the first area's row has to be on
        // screen.
        val names = (0 until list.childCount).map { list.getChildAt(it) }
            .flatMap { row -> allTexts(row) }
        assertTrue(names.toString(), names.any { it == areas!![0].areaName })
    }

    @Test
    fun moreShowsTheAreasOfTheLatestRefresh() {
        val areas = (1..6).map { SurroundingEntity().apply { areaName = "区$it" } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val service = ServiceLocator.getInstance().getService(SurroundingService::class.java)!!
        // An earlier call with two areas and the same date comes first; the card of the later,
        // six-area call must still show all six after more is tapped.
        service.getSurroundingView(activity, "2026-12-17", areas.take(2))
        val card = service.getSurroundingView(activity, "2026-12-17", areas)
        activity.setContentView(card)
        card.findViewById<android.view.View>(R.id.rlyt_more)!!.performClick()
        assertEquals(6, card.findViewById<RecyclerView>(R.id.recyclerview)!!.adapter!!.itemCount)
    }

    /**
     * Collects the text of every TextView in the subtree, depth first, in child order.
     */
    private fun allTexts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
