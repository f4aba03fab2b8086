/*
 * Callers chain bind and optionally setSmoothScroll, then call build, which does nothing unless
 * bind has supplied both an indicator and a pager. build wires both directions. The navigator's
 * adapter makes one colour-shifting title per entry of titles, and clicking a title turns the
 * pager. A page listener forwards every scroll, selection and scroll-state change of the pager to
 * the indicator. The adapter and the click listener read the fields when they run, so smoothScroll
 * is taken at click time. Each build call makes a new navigator and adds one more page listener to
 * the pager.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Puts a title tab per page on a MagicIndicator and keeps it and a ViewPager in step: a tab click
 * turns the pager, a page turn moves the indicator. The mode is the line indicator's mode.
 */
class IndicatorBinder(private val context: Context) {
    private var titles: List<String> = emptyList()
    private var indicator: MagicIndicator? = null
    private var pager: ViewPager? = null
    /**
     * Default line mode; bind always overwrites it with the caller's mode.
     */
    private var mode = LinePagerIndicator.MODE_EXACTLY
    private var smoothScroll = false

    fun bind(titles: List<String>, indicator: MagicIndicator, pager: ViewPager, mode: Int): IndicatorBinder {
        this.titles = titles
        this.indicator = indicator
        this.pager = pager
        this.mode = mode
        return this
    }

    fun setSmoothScroll(smoothScroll: Boolean): IndicatorBinder {
        this.smoothScroll = smoothScroll
        return this
    }

    fun build() {
        val magicIndicator = indicator ?: return
        val viewPager = pager ?: return
        val navigator = CommonNavigator(context)
        // Adjust mode lays the titles out to share the indicator's width rather than as a
        // scrolling row.
        navigator.setAdjustMode(true)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.setNormalColor(Color.GRAY)
                titleView.setSelectedColor(Color.BLACK)
                // index is the title's position, so the tab at index 2 turns the pager to page 2;
                // smoothScroll is read when the tab is clicked, not when build ran.
                titleView.setOnClickListener { viewPager.setCurrentItem(index, smoothScroll) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val line = LinePagerIndicator(context)
                line.mode = mode
                return line
            }
        })
        magicIndicator.setNavigator(navigator)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = magicIndicator.onPageScrollStateChanged(state)
        })
    }
}
