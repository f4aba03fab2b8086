/*
 * Shows a strip of dated tabs above a ViewPager2 with one detail page per entry of the bound
 * item's list. bindData rebuilds the date list and the fragment list in step, then builds the tab
 * strip, whose adapter reads that same date list for its count and labels. Page changes flow from
 * the pager callback to the indicator and to changePageSelected, which reports the selected
 * entry's name to the TitleListener. Tab clicks flow the other way by setting the pager's current
 * item.
 */
package com.module.livinindex.holder

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.module.livinindex.adapter.LyVP2FragmentAdapter
import com.module.livinindex.bean.LyLifeDetailWeatherHolderBean
import com.module.livinindex.databinding.LyViewLifeDetailWeatherLayoutBinding
import com.module.livinindex.fragment.LyLifeIndexDetailFragment

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DateTimeUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import unnamed.ScreenUtils
import unnamed.DateHelper
import unnamed.TitleListener

class LyLifeDetailWeatherHolder(itemView: View) : TsCommItemHolder<LyLifeDetailWeatherHolderBean>(itemView) {

    companion object {

        /**
         * Month and day, two digits each, with literal Chinese unit characters, so 5 March renders
         * as 03月05日.
         */
        const val MM_DD_FORMAT = "MM月dd日"

        /**
         * Takes epoch milliseconds and formats them in the default time zone and locale, with a
         * new SimpleDateFormat built on each call.
         */
        fun formatMonthDay(date: Long): String {
            val format = createDateFormat(MM_DD_FORMAT)
            return format.format(java.util.Date(date))
        }

        fun createDateFormat(format: String?): SimpleDateFormat {
            return SimpleDateFormat(format, Locale.getDefault())
        }

        /**
         * %ta prints the abbreviated weekday name in the default format locale, for example Mon
         * under an English locale.
         */
        fun formatWeekdayAbbr(date: Date?): String {
            return String.format("%ta", date)
        }
    }

    var binding: LyViewLifeDetailWeatherLayoutBinding

    /**
     * The last bound item, kept so changePageSelected can map a pager position back to its entry;
     * it is null before the first bind and after a null bind.
     */
    var dataBean: LyLifeDetailWeatherHolderBean? = null

    /**
     * Parallel to lifeTabList: index i in both lists comes from entry i of the bound itemDatas, so
     * the tab count and page count stay equal.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()//tab对应的fragment列表

    private val lifeTabList: MutableList<Long>? = ArrayList()//tab数据源

    /**
     * Built once over fragmentList; each change to that list in bindData is followed by
     * notifyDataSetChanged.
     */
    private val xtVp2FragmentAdapter: LyVP2FragmentAdapter

    init {
        binding = LyViewLifeDetailWeatherLayoutBinding.bind(itemView)
        val code: Context = itemView.context
        // This throws ClassCastException if the item view's context is not a FragmentActivity,
        // because the pager adapter is constructed from one.
        val appCompatActivity = code as FragmentActivity
        xtVp2FragmentAdapter = LyVP2FragmentAdapter(appCompatActivity, fragmentList)
        binding.lifeViewPager.setAdapter(xtVp2FragmentAdapter)//立即设置Adapter
    }

    /**
     * Receives the name of the entry whose page becomes selected; while it is null, selections are
     * not reported.
     */
    var changeListener: TitleListener? = null

    /**
     * The callback registered by the latest initMagicIndicator call. Without unregistering it,
     * each non-empty bind would stack another callback, and a page selection would reach the
     * listener once per bind.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * 标题变化监听器
     */
    fun setLifeTitleChangeListener(listener: TitleListener?) {
        changeListener = listener
    }

    override fun bindData(item: LyLifeDetailWeatherHolderBean?, items: List<Any>) {
        super.bindData(item, items)
        dataBean = item
        item?.apply {
            // Both lists are rebuilt together so tab and page indices stay aligned. With null or
            // empty itemDatas they stay empty; the adapter is refreshed but the indicator is not.
            fragmentList.clear()
            lifeTabList!!.clear()
            // Refreshes before refilling, so the pager drops the old pages even when no new ones
            // follow.
            xtVp2FragmentAdapter.notifyDataSetChanged()
            val itemDatas = itemDatas
            itemDatas?.apply {
                if (this.size > 0) {
                    for (bean in this) {
                        lifeTabList.add(bean.date)
                        val fragment = LyLifeIndexDetailFragment.newInstance(bean)
                        fragmentList.add(fragment)
                    }
                    // Called only after both lists are filled, because the navigator adapter reads
                    // lifeTabList for its count. A fresh navigator replaces the old one on each
                    // non-empty bind.
                    initMagicIndicator()

                    xtVp2FragmentAdapter.notifyDataSetChanged()
                    binding.lifeViewPager.setCurrentItem(0)
                }
            }
        }
    }


    /**
     * Positions are looked up in dataBean's list, not in lifeTabList. A position at or past its
     * size, for example 3 with three entries, reports nothing.
     */
    private fun changePageSelected(position: Int) {
        dataBean?.apply {
            val itemDatas = this.itemDatas
            itemDatas?.apply {
                if (position < this.size) {
                    val bean = this.get(position)
                    bean?.apply {
                        changeListener?.onTitleReceived(this.name)
                    }
                }
            }
        }
    }

    /**
     * 检查日期
     */
    private fun dateDesc(longTime: Long): String {
        // Labels a timestamp relative to now: 今天 for today, 明天 for the same day as now plus 24
        // hours, 后天 for DateHelper's day after tomorrow, and otherwise the abbreviated weekday.
        // For example, at 10:00 on a Monday, a Tuesday 08:00 timestamp is not today. Now plus
        // 86,400,000 ms is Tuesday 10:00, the same day, so the label is 明天. Any exception is
        // printed and gives an empty label.
        try {
            if (DateUtils.isToday(longTime)) {
                return "今天"
            } else {
                val dateTimeUtils = DateTimeUtils
                val time = Date().time
                val nextDayTime = time + 24 * 60 * 60 * 1000
                if (dateTimeUtils.isSameDay(longTime, nextDayTime)) {// 如果是明天
                    return "明天"
                } else {
                    val dayAfterTomorrow = DateHelper.getDayAfterTomorrow()
                    // 判断 时间戳 的日期是否和 后天的日期 在同一天
                    if (dateTimeUtils.isSameDay(dayAfterTomorrow.time, longTime)) {
                        // 是"后天"
                        return "后天"
                    } else {
                        return formatWeekdayAbbr(Date(longTime))
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""

    }

    /**
     *ViewPager和MagicIndicator联动配置,数据 列表ViewPager
     */
    private fun initMagicIndicator() {
        val pagerHelper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(mContext)
        // The adapter reads lifeTabList at call time, so its count and labels match the lists as
        // bindData left them.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return lifeTabList!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(mContext)

                // 加载自定义布局
                val customLayout = LayoutInflater.from(mContext)
                    .inflate(R.layout.ly_life_index_detail_tab, null)
                // 将自定义布局添加到commonPagerTitleView中
                val mWidth = ScreenUtils.dpToPx(
                    mContext,
                    125f
                )
                // Each tab gets a fixed width of 125 dp converted to pixels, with wrap-content
                // height.
                commonPagerTitleView.setContentView(
                    customLayout, FrameLayout.LayoutParams(
                        mWidth,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                // These !! lookups throw if the tab layout lacks any of the three views.
                val textDateDesc: TextView = commonPagerTitleView.findViewById(R.id.textDateDesc)!!
                val tvDateTitle: TextView = commonPagerTitleView.findViewById(R.id.tvDateTitle)!!//日期
                val dl_line: View = commonPagerTitleView.findViewById(R.id.dl_line)!!//竖线
                lifeTabList?.apply {
                    textDateDesc.setText(dateDesc(this[index]))
                    tvDateTitle.setText(formatMonthDay(this[index]))
                    // Only the last tab hides its divider line: with seven dates, index 6 has none
                    // and indices 0 to 5 show it.
                    if (index == this.size - 1) {
                        dl_line.visibility = View.GONE
                    } else {
                        dl_line.visibility = View.VISIBLE
                    }
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                        // no-op
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                        // no-op
                    }

                    // Both branches of setTextSelect set the same white color, so selection shows
                    // only as bold versus the default typeface and as the isSelected flag.
                    override fun onSelected(index: Int, totalCount: Int) {
                        setTextSelect(textDateDesc, true)
                        setTextSelect(tvDateTitle, true)

                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        setTextSelect(textDateDesc, false)
                        setTextSelect(tvDateTitle, false)
                    }

                })

                // A click only moves the pager. The registered page callback then updates the
                // indicator and reports the title, so taps and swipes take the same path.
                commonPagerTitleView.setOnClickListener { view ->
                    Tracker.onClick(view)
                    if (binding.lifeViewPager != null) {
                        binding.lifeViewPager.setCurrentItem(index)
                    }
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val  linePagerIndicator =  LinePagerIndicator(context);
                 // MODE_EXACTLY draws the line at the set 24 dp width instead of the tab's width.
                 linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                val dpToPx = ScreenUtils.dpToPx(mContext, 24f)
                linePagerIndicator.setLineWidth(dpToPx.toFloat())
                linePagerIndicator.setColors(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                linePagerIndicator.setRoundRadius( ScreenUtils.dpToPx(mContext,3f).toFloat())
                return  linePagerIndicator
            }
        }
        binding.lifeIndicatorDetail.setNavigator(commonNavigator)
        pagerHelper.attachMagicIndicator(binding.lifeIndicatorDetail)
        // Removes the callback from the previous build before the new one is added.
        pageChangeCallback?.let { binding.lifeViewPager.unregisterOnPageChangeCallback(it) }
        // Forwards scroll state, scroll offset and selection to the indicator so the underline
        // follows swipes. Selection also goes to changePageSelected for the title.
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.lifeIndicatorDetail.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.lifeIndicatorDetail.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.lifeIndicatorDetail.onPageSelected(position)
                changePageSelected(position)
            }
        }
        pageChangeCallback = pageCallback
        binding.lifeViewPager.registerOnPageChangeCallback(pageCallback)
    }

    fun setTextSelect(titleText: TextView, isSelect: Boolean) {
        if (isSelect) {
            titleText.isSelected = true
            titleText.setTextColor(mContext.getResources().getColor(R.color.white))
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            titleText.isSelected = false
            titleText.setTypeface(Typeface.DEFAULT)
            titleText.setTextColor(mContext.getResources().getColor(R.color.white))
        }

    }
}
