package unnamed

import android.view.View

/**
 * Told by ScrollCalculator which list row holds the playing video: the row that becomes active
 * once scrolling stops, the row under the finger while scrolling, and the row that loses it.
 */
interface VideoPageListener {
    fun activeOnScrolled(currentView: View?, position: Int)

    fun activeOnScrolling(currentView: View?, position: Int)

    fun deactivate(currentView: View?, position: Int)
}
