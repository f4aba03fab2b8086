package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * The text-link ad under a card: shown when its position is open in the ad configuration, hidden
 * otherwise.
 */
class HourStatistic {
    fun loadAd(context: Context?, container: ViewGroup?, position: String?) {
        container ?: return
        container.visibility = if (AdPositionManager.getInstance().isPositionOpen(position)) View.VISIBLE else View.GONE
    }
}
