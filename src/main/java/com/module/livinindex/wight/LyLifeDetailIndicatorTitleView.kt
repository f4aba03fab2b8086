/*
 * Tab title for a MagicIndicator navigator with 20dp horizontal padding. The selected tab is 20sp
 * bold and the others are 18sp regular. The colour fade while swiping is left to
 * ColorTransitionPagerTitleView.
 */
package com.module.livinindex.wight

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.ScreenUtils

class LyLifeDetailIndicatorTitleView(context: Context?): ColorTransitionPagerTitleView(context) {


   init {
      // context must not be null here, or the !! throws.
      val ApWidet= ScreenUtils.dpToPx(context!!, 20.0f)
      setPadding(ApWidet, 0, ApWidet, 0)
   }
   override fun onSelected(index: Int, totalCount: Int) {
      this.setTextSize(20.0f)
      setTypeface(Typeface.DEFAULT_BOLD)
   }

   override fun onDeselected(index: Int, totalCount: Int) {
      this.setTextSize(18.0f)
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
