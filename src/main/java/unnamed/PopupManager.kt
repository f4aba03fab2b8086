package unnamed

import android.app.Activity

/**
 * Which pop-ups a page has shown: the banner and the bubbles, by page position. Web pages ask it
 * (through the js actions) to avoid showing the same bubble twice.
 */
class PopupManager private constructor() {
    private var bannerShown = false
    private val shownBubbles = HashSet<String>()

    fun isBannerShown(): Boolean = bannerShown

    fun isBubbleShown(id: String?): Boolean = id != null && shownBubbles.contains(id)

    /** A page reports the position where its bubble is showing. */
    fun reportPosition(activity: Activity?, pageId: String?) {
        if (pageId != null) shownBubbles.add(pageId)
    }

    /** The pop-up of the activity is done (e.g. after its reward video). */
    fun dismiss(activity: Activity?) {
        bannerShown = false
    }

    companion object {
        private val instance = PopupManager()

        @JvmStatic
        fun getInstance(): PopupManager = instance
    }
}
