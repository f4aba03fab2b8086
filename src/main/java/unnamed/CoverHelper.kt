package unnamed

import android.content.Context
import com.cyberia.sky.R

/**
 * Covers of the forecast videos not published yet (morning, midday, evening) and the dp size of
 * the video rows.
 */
class CoverHelper private constructor() {

    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Cover of a waiting video by its slot name: 早间, 午间 or 晚间. */
    fun getCoverResId(type: String?): Int = when (type) {
        "早间" -> R.mipmap.ly_video_cover_morning
        "午间" -> R.mipmap.ly_video_cover_noon
        else -> R.mipmap.ly_video_cover_evening
    }

    companion object {
        @JvmStatic
        val instance: CoverHelper = CoverHelper()
    }
}
