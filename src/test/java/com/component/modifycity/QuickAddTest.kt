package com.component.modifycity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.component.modifycity.mvp.ui.activity.LyAddCityActivity
import com.component.modifycity.service.LyDBSubDelegateService
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ServiceLocator

/** The add-city page's quick add lists the server's recommended cities (their group without an icon); a tap follows the city and closes the page. */
@RunWith(RobolectricTestRunner::class)
class QuickAddTest {
    @get:Rule
    val stub = StubServerRule()

    private fun texts(v: View): List<TextView> =
        if (v is TextView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun recommendedCityIsFollowed() {
        val cities = LyDBSubDelegateService.getInstance()
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        ServiceLocator.getInstance().build("/editModule/addCityActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val add = Robolectric.buildActivity(LyAddCityActivity::class.java, intent).setup().get()

        val list = add.findViewById<RecyclerView>(R.id.rv_quick_add)!!
        assertTrue(stub.waitFor { texts(list).any { it.text == "上海市" } })
        Thread.sleep(850) // past the click guard's window
        texts(list).first { it.text == "上海市" }.performClick()

        assertTrue(stub.waitFor { cities.queryAttentionCityCounts() == 1L })
        assertEquals("c3101", cities.queryAllAttentionCitys()[0].areaCode)
        assertTrue(add.isFinishing)
    }
}
