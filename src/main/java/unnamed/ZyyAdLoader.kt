/*
 * Loads the ad for a position and, when it has a view, shows that view in a new Dialog over the
 * activity. The load suspends the caller until it succeeds or fails. The same result is wrapped in
 * two shapes: Pojo, returned through loader, and AdPojo, returned by the three object-level
 * functions. The listener stays attached after the result is returned, so a later ad close still
 * dismisses the dialog.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The start pages' operation (zyy) activity ad: the position's ad is loaded and, when there is
 * one, shown in a dialog over the page; a close of the ad closes the dialog. The result says
 * whether it is showing, and gives the dialog.
 */
object ZyyAdLoader {

    /** Result for the cold splash page. */
    class Pojo(val isCacheHit: Boolean, private val dialog: Dialog?) {
        /**
         * The dialog is null whenever isCacheHit is false.
         */
        fun getDialog(): Dialog? = dialog
    }

    /** Result for the steward and hot splash pages. */
    class AdPojo(private val shown: Boolean, val dialog: Dialog?) {
        /**
         * isNormal, isAvailable and isReady all report the same flag: whether the dialog was
         * shown.
         */
        val isNormal: Boolean
            get() = shown

        fun isAvailable(): Boolean = shown

        fun isReady(): Boolean = shown
    }

    /**
     * Gives the same load as loadAdPojo, but wrapped as Pojo, with the shown flag passed as
     * isCacheHit.
     */
    class Loader {
        suspend fun loadPojo(activity: Activity, position: String): Pojo {
            val (shown, dialog) = show(activity, position)
            return Pojo(shown, dialog)
        }
    }

    @JvmStatic
    val loader = Loader()

    /**
     * loadPojo and loadAd only forward to loadAdPojo.
     */
    suspend fun loadPojo(activity: Activity, position: String): AdPojo = loadAdPojo(activity, position)

    suspend fun loadAd(activity: Activity, position: String): AdPojo = loadAdPojo(activity, position)

    suspend fun loadAdPojo(activity: Activity, position: String): AdPojo {
        val (shown, dialog) = show(activity, position)
        return AdPojo(shown, dialog)
    }

    /**
     * Resumes at most once. The isActive checks stop a second resume, or a resume after the
     * coroutine was cancelled, and either would throw.
     */
    private suspend fun show(activity: Activity, position: String): Pair<Boolean, Dialog?> =
        suspendCancellableCoroutine { cont ->
            var dialog: Dialog? = null
            val params = OsAdRequestParams().setActivity(activity).setAdPosition(position)
            AdManager.getInstance().loadAd(params, object : AdListener {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    val adView: View? = model?.adView
                    // A success without a view, or one that arrives after the activity began
                    // finishing, is reported as not shown and creates no dialog.
                    if (adView == null || activity.isFinishing) {
                        if (cont.isActive) cont.resume(Pair(false, null))
                        return
                    }
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    val box = FrameLayout(activity)
                    // The ad fills the box's width and takes the height it needs.
                    box.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    dialog = Dialog(activity).apply {
                        setContentView(box)
                        show()
                    }
                    if (cont.isActive) cont.resume(Pair(true, dialog))
                }

                override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                    if (cont.isActive) cont.resume(Pair(false, null))
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    // Does nothing when no dialog was ever shown.
                    dialog?.dismiss()
                }

                override fun onAdClicked(model: OsAdCommModel<*>?) {}

                override fun onAdExposed(model: OsAdCommModel<*>?) {}
            })
        }
}
