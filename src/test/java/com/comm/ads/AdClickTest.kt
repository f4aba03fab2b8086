package com.comm.ads

import com.comm.ads.callback.OsCallbackAppService
import com.comm.ads.core.commbean.OsCommYywExtra
import com.module.core.pay.activity.LyPay9Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/** Issue 4, job 3: an ad's click goes through the app's ad callback service (/weatherServer/callback) and opens the route its data names, with its extras. */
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
    }
}
