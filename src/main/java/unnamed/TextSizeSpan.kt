package unnamed

import android.text.style.AbsoluteSizeSpan

/** A text size in pixels for part of a text. */
class TextSizeSpan(px: Int) : AbsoluteSizeSpan(px)
