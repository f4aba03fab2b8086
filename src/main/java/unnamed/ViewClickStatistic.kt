package unnamed

import android.view.View

/** A click that drops repeats within 500 ms (see [click]); the page's own code reports its statistic. */
fun View.singleClickWithStatistic(action: (View) -> Unit) = click { action(it) }
