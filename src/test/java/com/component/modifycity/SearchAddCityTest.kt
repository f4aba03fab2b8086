package com.component.modifycity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.component.modifycity.mvp.ui.activity.LyAddCityActivity
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.widget.LySearchWeatherActivity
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

/** From the search page (/editModule/searchWeatherActivity) the add-city page searches the typed name on the stand-in server; the picked result is followed and the page closes. */
@RunWith(RobolectricTestRunner::class)
class SearchAddCityTest {
    @get:Rule
    val stub = StubServerRule()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun typedCityIsFoundAndFollowed() {
        val cities = LyDBSubDelegateService.getInstance()
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        ServiceLocator.getInstance().build("/editModule/searchWeatherActivity").navigation()
        val search = started<LySearchWeatherActivity>()
        // the search box shows its word and takes a finger
        val box = search.findViewById<TextView>(R.id.v_search)!!
        assertEquals("搜索", box.text.toString())
        assertTrue(box.width > 0 && box.height > 0)
        box.performClick()
        val add = started<LyAddCityActivity>()

        add.findViewById<EditText>(R.id.et_add_city_search)!!.setText("浦东")
        val results = add.findViewById<RecyclerView>(R.id.rv_add_city_search)!!
        assertTrue(stub.waitFor { results.visibility == View.VISIBLE && results.childCount > 0 })
        Thread.sleep(850) // past the click guard's window: ClickGuard reads the wall clock, not the looper's
        // a tap on the shown name reaches the row's listener (the nearest clickable view holding it, as a finger's)
        var tapped: View = results.getChildAt(0).findViewById<TextView>(R.id.tvSceneName)!!
        while (!tapped.isClickable) tapped = tapped.parent as View
        assertEquals(R.id.vAddCityRoot, tapped.id)
        tapped.performClick()

        // the pick is followed under the area code the server gives for its place (the nearest area: the district itself)
        assertTrue(stub.waitFor { cities.queryAttentionCityCounts() == 1L })
        val followed = cities.queryAllAttentionCitys()[0]
        assertEquals("c310115", followed.areaCode)
        assertTrue(followed.cityName.contains("浦东新区"))
        assertTrue(add.isFinishing)
    }
}
