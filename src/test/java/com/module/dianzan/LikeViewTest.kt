/*
 * Checks the like flow through the DianZanService that ServiceLocator returns. The service's
 * default listener delivers the current like info, and a like view is built from that info and
 * shows its count. A like is then requested, and tapping the clickable ancestor of the view's icon
 * confirms it and raises the service's count by one. The info has to arrive before createLikeView
 * runs, and requestLike has to be called before the tap so that its callback can set next.
 */
package com.module.dianzan

import android.app.Activity
import android.os.Looper
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.service.dianzan.DianZanService
import com.service.dianzan.bean.DianZanBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ServiceLocator
import java.time.Duration

/** The like service (/dianzan/server) builds the like view with the server's count; the guide's like is counted by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class LikeViewTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun likeViewCountsTheGuidedLike() {
        val service = ServiceLocator.getInstance().getService(DianZanService::class.java)
        var info: DianZanBean? = null
        // The listener fills info later, from the service's answer, so the wait below must see it
        // non-null before the view is built from it.
        service.setDefaultListener { info = it }
        assertTrue(stub.waitFor { info != null })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = service.createLikeView(activity, "home-card", "home", info)
        activity.setContentView(view)
        // Prepending "" turns the count into its text, so a current of 7 must read "7".
        assertEquals("" + info!!.current, view.requireViewById<android.widget.TextView>(R.id.dianzan_count).text.toString())

        var next = false
        service.requestLike(true, "home-card") { next = true }
        // the like is tapped on its icon: the icon lies inside to_dianzan_rlyt, which takes the tap and has a size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val icon = view.requireViewById<android.view.View>(R.id.to_dianzan_img)
        // Walks up from the icon through its parents and takes the first view that has a click
        // listener, which is the view a tap on the icon reaches.
        val like = generateSequence(icon) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }
        assertEquals(R.id.to_dianzan_rlyt, like.id)
        assertTrue(like.width > 0 && like.height > 0)
        like.performClick()
        assertTrue(stub.waitFor { next })
        // The service's bean must be exactly one above the count shown before: 7 becomes 8.
        assertEquals(info!!.current + 1, service.likeBean.current)
    }
}
