/*
 * Fills the spot layout from one item: its image URLs feed a banner pager, and its text fields
 * fill four TextViews. Each info entry becomes both a LyAnglingSiteFragment page in the day pager
 * and a date tab. Both are built from the same list, so tab i always opens page i.
 */
package com.module.fishing.mvp.holder

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.module.fishing.bean.LyAnglingSiteBean
import com.module.fishing.mvp.adpater.LyAnglingSiteInfoAdpater
import com.module.fishing.mvp.adpater.LyBannerTopAdapter
import com.module.fishing.mvp.ui.fragment.LyAnglingSiteFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One fishing spot: its pictures as a banner, its facts, and a tab and page (weather, fish index) per day. */
class LyAnglingSiteHolder(itemView: View, private val activity: FragmentActivity) :
    TsCommItemHolder<LyAnglingSiteBean.AnglingSiteBeanItem>(itemView) {
    /**
     * Looked up once per holder; the !! makes a layout without these IDs fail when the holder is
     * built.
     */
    private val banner: ViewPager2 = itemView.findViewById(R.id.angling_banner)!!
    private val dayTabs: LinearLayout = itemView.findViewById(R.id.angling_day_tabs)!!
    private val dayPager: ViewPager2 = itemView.findViewById(R.id.angling_day_pager)!!

    override fun bindData(bean: LyAnglingSiteBean.AnglingSiteBeanItem?, payloads: List<Any>?) {
        super.bindData(bean, payloads)
        // A null item keeps whatever the views showed from an earlier bind.
        bean ?: return
        banner.adapter = LyBannerTopAdapter(activity).apply { setData(bean.imgUrl) }
        itemView.findViewById<TextView>(R.id.angling_name)!!.text = bean.name
        itemView.findViewById<TextView>(R.id.angling_address)!!.text = bean.address
        itemView.findViewById<TextView>(R.id.angling_score)!!.text = bean.score.toString()
        itemView.findViewById<TextView>(R.id.angling_tese)!!.text = bean.tese
        // Each bind makes a new pager adapter with new fragments.
        dayPager.adapter = LyAnglingSiteInfoAdpater(activity, bean.info.map { LyAnglingSiteFragment.newInstance(it) })
        // Cleared first, or a recycled holder would add its new tabs after its old ones.
        dayTabs.removeAllViews()
        bean.info.forEachIndexed { index, info ->
            dayTabs.addView(TextView(activity).apply {
                // info.date is read as epoch milliseconds, e.g. 5 March shows as 03/05.
                text = SimpleDateFormat("MM/dd", Locale.CHINA).format(Date(info.date))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(Color.WHITE)
                // 10 dp in pixels, e.g. 30 at density 3.0, with half of it above and below the
                // text.
                val pad = (10 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { dayPager.currentItem = index }
            })
        }
    }
}
