/*
 * Computes a content height from the activity's visible window frame minus fixed top, bottom and
 * tab bar heights. The result never falls below the dp_290 dimension.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import com.cyberia.sky.R

class LayoutMetrics {
    companion object {
        fun calculateContentHeight(activity: Activity): Int {

            val visibleFrame = Rect();
            activity.window.decorView.getWindowVisibleDisplayFrame(visibleFrame);

            val top = ScreenUtils.dpToPx(activity, 44F)
            val bottom = ScreenUtils.dpToPx(activity, 177F)
            val tabHeight = activity.resources.getDimension(R.dimen.bg_main_tab_height)


            // Example: a 2000 px frame with top 132, bottom 531 and tab 150 gives 1187.
            val contentHeight = visibleFrame.height() - bottom - tabHeight.toInt() - top
            
            val min = activity.getDimenOffset(R.dimen.dp_290)
            
            // A result equal to or below the minimum, including a negative one, returns the
            // minimum.
            if (contentHeight<=min){
                return min
            }else{
                return contentHeight
            }
        }
    }
}
