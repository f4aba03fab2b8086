package com.module.redpacket

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.module.core.pay.activity.LyPayPaidCardActivity
import com.module.redpacket.activity.LyRedPacketActivity
import com.service.redpacket.RedPacketService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ServiceLocator

/**
 * The red-packet page (opened through RedPacketService) shows the server's five packets;
 * the due one is received after its video, the paid multiple is offered and declined, and the
 * balance comes from the server. The page stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class RedPacketTest {
    @get:Rule
    val stub = StubServerRule()

    private fun texts(v: View): String = if (v is android.view.ViewGroup)
        (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString() ?: ""

    private fun answerLatestDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun receiveTheDuePacket() {
        assertTrue(stub.adConfig("ly_hb_2ndpage_video"))

        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.getInstance().getService(RedPacketService::class.java).openRedPacket(app, "")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(LyRedPacketActivity::class.java, intent).setup().get()
        val first = page.findViewById<View>(R.id.packet_one)!!
        assertTrue(stub.waitFor { texts(first).contains("立即领取") })
        assertEquals("0", page.findViewById<TextView>(R.id.count)!!.text.toString())
        // the page lays its views out one after another: on a phone's screen the packets are on it (with
        // the words of its buttons and the paid card they no longer fit Robolectric's 470dp default)
        val packets = page.findViewById<View>(R.id.packet_five)!!
        assertTrue(IntArray(2).also { packets.getLocationInWindow(it) }[1] < packets.rootView.height)

        // opened with a packet due: the receive offer; its video, then the paid multiple, declined
        answerLatestDialog(R.id.rp_dialog_ok)
        assertTrue(stub.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.rp_dialog_title)?.text?.contains("翻") == true })
        answerLatestDialog(R.id.rp_dialog_cancel)

        assertTrue(stub.waitFor { texts(first).contains("已领取") })
        assertEquals("1", page.findViewById<TextView>(R.id.count)!!.text.toString())
        assertFalse(page.mRedPacketInfo.hasPaid())

        // unpaid: the paid card (付费卡片) shows with a size, and a tap on it opens the paid card page
        val paid = page.findViewById<View>(R.id.cl_paid)!!
        assertTrue(paid.width > 0 && paid.height > 0 && texts(paid).contains("付费卡片"))
        shadowOf(page).clearNextStartedActivities()
        paid.performClick()
        assertEquals(LyPayPaidCardActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
