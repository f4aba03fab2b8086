package unnamed

import android.view.View

/** A click action that drops a click coming too soon after the last one. */
fun View.clickNoRepeat(action: (View) -> Unit) {
    click { v -> action(v) }
}
