/*
 * Wraps a click lambda so that the applog Tracker records each click before the action runs.
 */
package unnamed

import android.view.View
import com.bytedance.applog.tracker.Tracker

class FunctionClickListener(private val action: (v: View?) -> Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        action.invoke(v)
    }

}
