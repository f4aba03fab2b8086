/*
 * Gives a static inspector API whose setup, teardown and launch-intent calls have no effect, with
 * isEnabled fixed to false.
 */
package unnamed

import android.content.Context
import android.content.Intent

// No-op implementation: every call does nothing and intents are empty.
object InspectorHelper {

    @Deprecated(message = "This variable will be removed in 4.x release")
    const val DEFAULT_SCREEN: Int = 1
    @Deprecated(message = "This variable will be removed in 4.x release")
    const val ALT_SCREEN: Int = 2

    /**
     * ENABLED is a compile-time false, so callers that check this can skip all inspector work.
     */
    fun isEnabled(): Boolean = ENABLED

    @JvmStatic
    fun getLaunchIntent(context: Context): Intent = Intent()
    @Deprecated(
        "This fun will be removed in 4.x release",
        replaceWith = ReplaceWith("Chucker.getLaunchIntent(context)")
    )
    @JvmStatic
    fun getLaunchIntentForScreen(context: Context, screen: Int): Intent = Intent()

    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun setCollector(collector: Collector){
    }

    @JvmStatic
    fun dispose(context: Context) {
    }

    const val ENABLED = false
}
