package com.module.fishing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.jess.arms.base.BaseApplication
import com.module.fishing.mvp.ui.activity.LyAnglingSiteActivity
import com.module.fishing.widget.LyAnglingSiteItemView
import com.service.angling.AnglingServerDelegate
import com.service.angling.bean.AnglingSiteItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CachedAppSettings
import unnamed.ServiceLocator

/** /angling/service opens the fishing page, which shows the city's nearest spot with a tab per day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class AnglingSiteTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun pageShowsTheNearestSpot() {
        ServiceLocator.init(RuntimeEnvironment.getApplication())
        CachedAppSettings.getInstance().setCachedAreaCode("c1101") // the home page's city
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getInstance().getService(AnglingServerDelegate::class.java)!!.openSiteByName(home, "")
        val page = Robolectric.buildActivity(LyAnglingSiteActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val list = page.findViewById<RecyclerView>(R.id.agriculture_recyclerview)!!
        stub.waitFor { list.findViewById<TextView>(R.id.angling_name) != null }
        assertEquals("朝阳公园钓鱼区", list.findViewById<TextView>(R.id.angling_name)!!.text.toString())
        assertEquals(5, list.findViewById<LinearLayout>(R.id.angling_day_tabs)!!.childCount)
        // the day's page: humidity in percent, one sign (the page adds it to the number)
        stub.waitFor { list.findViewById<TextView>(R.id.txtHumidity) != null }
        assertTrue(Regex("\\d+%").matches(list.findViewById<TextView>(R.id.txtHumidity)!!.text))
        // the page draws (the scrolled txtContext had no scroll bar to draw, and the draw threw)
        val root = page.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** A spot whose day list is empty shows its name and no day's detail. */
    @Test
    fun spotWithoutDaysShowsNoDetail() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val spot = AnglingSiteItemBean.AnglingSiteBeanItem("", 1.0, "", emptyList(), emptyList(), 39.9, 116.4, "朝阳公园钓鱼区", 0, "")
        val view = LyAnglingSiteItemView(home, "", AnglingSiteItemBean(listOf(spot)))
        assertEquals("朝阳公园钓鱼区", view.findViewById<TextView>(R.id.txtRight)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.txtContext)!!.visibility)
    }
}
