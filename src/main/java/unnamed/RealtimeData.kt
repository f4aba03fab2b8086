package unnamed

import android.graphics.drawable.Drawable

/**
 * Today's weather as the steward page shows it: place, sky icon and text, temperature, and
 * whether the place is the located one.
 */
class RealtimeData(
    val address: String?,
    val skyconDrawable: Drawable?,
    val weatherText: String?,
    val temperature: Int,
    val isLocated: Boolean
)
