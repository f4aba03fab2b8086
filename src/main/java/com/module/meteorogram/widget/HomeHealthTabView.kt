/*
 * Drives a four-tab selector whose title TextViews and clickable ConstraintLayouts sit in viewList
 * and clickList in the same order, so one index names both. A tap or selectTab goes through
 * setSelectItem, which restyles the old and new titles and swaps the strip background, and then
 * passes the index to callback. selectIndex is the only selection state and starts at 0.
 */
package com.module.meteorogram.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.cyberia.sky.R
import com.module.meteorogram.databinding.LyLayoutHomeHealthTabBinding
import unnamed.getViewColor

class HomeHealthTabView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    //选中索引
    var selectIndex: Int = 0
    private var binding: LyLayoutHomeHealthTabBinding
    /**
     * Receives the tab index after a selection; while it is null, taps only restyle the tabs.
     */
    var callback: ((pos: Int) -> Unit)? = null
    var viewList = ArrayList<TextView>()
    var clickList = ArrayList<ConstraintLayout>()

    init {
        binding = LyLayoutHomeHealthTabBinding.inflate(LayoutInflater.from(context), this, true)

        // This order must match clickList below, since index i in both lists is the same tab.
        viewList.add(binding.textFirstName)
        viewList.add(binding.textSecondName)
        viewList.add(binding.textThirdName)
        viewList.add(binding.textFourthName)

        clickList.add(binding.layoutFirstTab)
        clickList.add(binding.layoutSecondTab)
        clickList.add(binding.layoutThirdTab)
        clickList.add(binding.layoutFourthTab)

        bindClickListeners()

    }

    fun bindClickListeners(){
        for (i in clickList.indices) {
            // Each listener captures its own i, so every layout reports its own position.
            clickList[i].setOnClickListener { view ->
                Tracker.onClick(view)
                setSelectItem(i)
                callback?.invoke(i)
            }
        }
    }

    fun selectTab(index: Int) {
        setSelectItem(index)
        callback?.invoke(index)
    }

    fun clearTexts(){
        for (text in viewList) {
            text.text = ""
        }
    }

    /**
     * Replaces the listener that bindClickListeners set for one tab; with enabled false the tap is
     * still tracked but neither restyles nor fires callback.
     */
    fun bindClickListener(index: Int, enabled: Boolean) {
        clickList[index].setOnClickListener { view ->
            Tracker.onClick(view)
            if (enabled) {
                selectTab(index)
            }
        }
    }

    /**
     * Re-selecting the current tab changes nothing, so selectTab on it only fires callback;
     * position must be 0 to 3, or the viewList lookup throws.
     */
    fun setSelectItem(position:Int){
        if (selectIndex != position) {
            viewList[selectIndex].typeface = Typeface.DEFAULT
            viewList[selectIndex].setTextColor(getViewColor(R.color.app_theme_text_color_50))
            selectIndex = position
            viewList[position].setTextColor(getViewColor(R.color.app_theme_blue_color))
            viewList[position].typeface = Typeface.DEFAULT_BOLD
            // Any position other than 0, 1 or 2 gets the fourth background.
            when (position) {
                0 -> binding.layoutTab.setBackgroundResource(R.mipmap.ly_bg_select_home_tab_first)
                1 -> binding.layoutTab.setBackgroundResource(R.mipmap.ly_bg_select_home_tab_second)
                2 -> {
                    binding.layoutTab.setBackgroundResource(R.mipmap.ly_bg_select_home_tab_third )
                }
                else -> {
                    binding.layoutTab.setBackgroundResource(R.mipmap.ly_bg_select_home_tab_fourth)
                }
            }
        }
    }

}
