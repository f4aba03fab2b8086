package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.widget.FrameLayout
import com.cyberia.sky.R

/**
 * The main screen's exit dialog, with the exit ad ("ly_apply_back") in it: exit ends the app,
 * cancel stays.
 */
class ExitHelper(private val activity: Activity) {
    interface ExitCallback {
        fun onExit()
        fun onCancel()
    }

    private var callback: ExitCallback? = null
    private var dialog: AlertDialog? = null
    private var adContainer: FrameLayout? = null

    fun setCallback(callback: ExitCallback?) {
        this.callback = callback
    }

    /** Loads the exit ad ahead, so that the dialog shows it at once. */
    fun start() {
        val container = FrameLayout(activity)
        adContainer = container
        AdLoader.loadBanner(activity, container, "ly_apply_back", "退出弹窗")
    }

    fun show() {
        if (activity.isFinishing || isShowing()) return
        val container = adContainer ?: FrameLayout(activity).also { adContainer = it }
        (container.parent as? android.view.ViewGroup)?.removeView(container)
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.ly_exit_title)
            .setView(container)
            .setPositiveButton(R.string.ly_exit_ok) { _, _ -> callback?.onExit() }
            .setNegativeButton(R.string.ly_exit_cancel) { _, _ -> callback?.onCancel() }
            .show()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dispose() {
        dialog?.dismiss()
        dialog = null
        adContainer = null
    }
}
