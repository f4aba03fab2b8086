package com.module.shopping

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.config.bean.TsGlobalEntity
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigHolder
import unnamed.MmkvStore
import unnamed.SettingsManager

/**
 * The shopping task of the home queue (id 7, LyShoppingTask) opens the goods pop-ups
 * through ShoppingService: the introduction pop-up's ad, and on its tap the goods pop-up with the
 * server's recommended goods (a non-member: the non-member pop-up); a goods tap ends the task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35]) // the manifest's LyMainApp
class HomeGoodsPopupTest {
    @get:Rule
    val stub = StubServerRule()

    private fun texts(view: View?): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(text: String): TextView? =
        ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView).firstOrNull { it.text.toString().endsWith(text) } }

    @Test
    fun goodsPopupShowsTheServersGoods() {
        assertTrue(stub.adConfig("ly_goods_introduction_popup,ly_goods_nonmember_popup,ly_goods_member_popup,ly_goods_popup_detain"))
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConfigHolder.getInstance().globalEntity = TsGlobalEntity().apply { dialogIds = "7" }
        SettingsManager.getInstance().showInterActionAd(home)

        assertTrue(stub.waitFor { shown("ly_goods_introduction_popup") != null })
        shown("ly_goods_introduction_popup")!!.performClick()
        assertTrue(stub.waitFor { shown("保温杯") != null })
        assertTrue(shown("19.9元立即抢购") != null)
        // the pop-up's root is solid: its texts read over the home page below
        val root = ShadowDialog.getLatestDialog().findViewById<View>(R.id.container)!!
        assertEquals(255, (root.background as ColorDrawable).alpha)
        // a goods tap (on 立即抢购 it reaches the goods' view and opens the goods page): the pop-up closes and the
        // queue records the task as shown
        generateSequence<View>(shown("19.9元立即抢购")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(stub.waitFor { MmkvStore.getInstance().getString("home_showed_dialog", "") == "7" })
    }
}
