/*
 * Tab title for a MagicIndicator navigator. The selected tab is 18sp bold and the others are 16sp
 * regular. Extra 20dp side padding is added only when the tab list holds more than five entries.
 */
package com.module.livinindex.wight

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.ScreenUtils

class LyLifeIndexIndicatorTitleView (context: Context?, tabList: MutableList<String>?) :
   ColorTransitionPagerTitleView(context) {
   init {
      // 标签超过 5 个时才加左右边距
      tabList?.size?.let {
         if (it > 5){
            // For example, six tabs get 20dp on each side, while five tabs or a null list keep the
            // default padding; context must be non-null on this path.
            val ApWidet= ScreenUtils.dpToPx(context!!, 20.0f)
            setPadding(ApWidet, 0, ApWidet, 0)
         }
      }
   }
   override fun onSelected(index: Int, totalCount: Int) {
      this.setTextSize(18.0f)
      setTypeface(Typeface.DEFAULT_BOLD)
   }

   override fun onDeselected(index: Int, totalCount: Int) {
      this.setTextSize(16.0f)
      setTypeface(Typeface.DEFAULT)
   }

   override fun onLeave(
      index: Int,
      totalCount: Int,
      leavePercent: Float,
      leftToRight: Boolean
   ) {
      super.onLeave(index, totalCount, leavePercent, leftToRight)
   }

}
