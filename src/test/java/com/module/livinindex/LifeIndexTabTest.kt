/*
 * Opens the life-index list page through the delegate's openLifeIndex, capturing the intent it
 * started from a plain home activity. The page is built from that intent. After the server's
 * indexes arrive, the tab titles must be 穿衣, 健康 and 出行 in that order, with one adapter item for
 * each.
 */
package com.module.livinindex

import android.app.Activity
import com.cyberia.sky.StubServerRule
import com.jess.arms.base.BaseApplication
import com.module.livinindex.activity.LyLifeIndexTabActivity
import com.service.lifes.LifeIndexServerDelegate
import org.junit.Assert.assertEquals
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

/** /life/server opens the list page, which shows the server's indexes of the city in tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class LifeIndexTabTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun listShowsTheIndexesByTab() {
        val app = RuntimeEnvironment.getApplication()
        // The locator is initialised with the application before the delegate is looked up.
        ServiceLocator.init(app)
        CachedAppSettings.getInstance().setCachedAreaCode("c1101") // the home page's city
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getInstance().getService(LifeIndexServerDelegate::class.java)!!.openLifeIndex(home)
        // This is the intent that openLifeIndex started from home. Building the page with it
        // passes on whatever extras the delegate set.
        val intent = shadowOf(home).nextStartedActivity
        val page = Robolectric.buildActivity(LyLifeIndexTabActivity::class.java, intent).setup().get()

        // indicatorList stays empty until the server's indexes arrive.
        stub.waitFor { page.indicatorList.isNotEmpty() }
        assertEquals(listOf("穿衣", "健康", "出行"), page.indicatorList)
        // The adapter holds one item per tab title, which makes three for the three titles above.
        assertEquals(3, page.mAdapterXt!!.itemCount)
    }
}
