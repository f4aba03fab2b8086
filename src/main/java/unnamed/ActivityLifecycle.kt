/*
 * Declares the activity lifecycle callbacks, including onSaveInstanceState, as one interface, and
 * groups layout-type names and a delegate key as string constants in its companion.
 */
package unnamed

import android.os.Bundle

interface ActivityLifecycle {

    fun onCreate(savedInstanceState: Bundle?)

    fun onPause()

    fun onDestroy()

    fun onResume()

    fun onStart()

    fun onStop()

    fun onSaveInstanceState(outState: Bundle)

    companion object Constants {
        const val LINEAR_LAYOUT = "LinearLayout"
        const val FRAME_LAYOUT = "FrameLayout"
        const val RELATIVE_LAYOUT = "RelativeLayout"
        const val ACTIVITY_DELEGATE  = "ACTIVITY_DELEGATE"
    }
}
