package unnamed

import android.view.View

/** A click listener that drops a click within 500 ms of the last one. */
fun View.click(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    setOnClickListener { v -> if (!LyClickUtils.isFastClick) listener.onClick(v) }
}

fun View.setClickListener(listener: View.OnClickListener?) = click(listener)

/** Sets the given sides of the padding, keeping the others. */
fun View.setViewPadding(
    left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}
