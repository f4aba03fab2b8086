/*
 * Shows the shared ChooseListPopup as a dropdown. The data is set first, init stores the context,
 * anchor and three listeners, and show opens the popup under the anchor. On dismiss the popup
 * reports to the dismiss listener, then release drops all stored references. The helper is a
 * single shared instance, so each show uses whatever data and listeners were set last.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.module.video.core.bean.LyChooseBean

/**
 * The date/video choice popup (ChooseListPopup) as the video card, the weather video row and the
 * agriculture row use it: data first, then show under an anchor; dismiss and show are reported.
 */
open class DateChoosePopupHelper {
    var data: List<LyChooseBean>? = null
        /**
         * Renamed so Java sees putData; setData and setList are two more names for the same write.
         */
        @JvmName("putData") set
    private var context: Context? = null
    private var anchor: View? = null
    private var selectionListener: IndexSelectionListener? = null
    private var dismissListener: DismissListener? = null
    private var showListener: OnPopupShowListener? = null

    fun setData(list: List<LyChooseBean>?) {
        data = list
    }

    fun setList(list: List<LyChooseBean>?) {
        data = list
    }

    fun init(context: Context?, anchor: View?, selectionListener: IndexSelectionListener?,
             dismissListener: DismissListener?, showListener: OnPopupShowListener?) {
        this.context = context
        this.anchor = anchor
        this.selectionListener = selectionListener
        this.dismissListener = dismissListener
        this.showListener = showListener
    }

    fun show(context: Context?, anchor: View?, selectionListener: IndexSelectionListener?, dismissListener: DismissListener?) {
        // Passes a null show listener, replacing any set by an earlier init.
        init(context, anchor, selectionListener, dismissListener, null)
        show()
    }

    fun show() {
        // Without a context from init, nothing is shown.
        val ctx = context ?: return
        // The locals hold this show's listeners, so the dismiss callback still reaches them after
        // release has cleared the fields.
        val anchor = anchor
        val dismissListener = dismissListener
        val showListener = showListener
        val popup = ChooseListPopup.getInstance()
        popup.show(ctx, data ?: emptyList(), selectionListener)
        popup.popupWindow.isOutsideTouchable = true
        popup.popupWindow.setOnDismissListener {
            dismissListener?.onDismiss()
            release()
        }
        // With no anchor the popup is not dropped down, but the show listener is still called.
        anchor?.let { popup.showAsDropDown(it) }
        showListener?.onShow()
    }

    /** Shows the current data again in the open popup. */
    fun refresh() {
        // Only redraws the list the adapter already holds; no new data is handed over, and nothing
        // happens if no popup, view or adapter exists.
        ChooseListPopup.getInstance().popupWindow?.contentView
            ?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.notifyDataSetChanged()
    }

    fun dismiss() {
        // Dismissing runs the listener set in show, which reports to the dismiss listener and then
        // calls release.
        ChooseListPopup.getInstance().popupWindow?.dismiss()
    }

    /**
     * Clearing these stops the shared instance from holding the context, the anchor view and the
     * listeners after the popup closes.
     */
    private fun release() {
        context = null
        anchor = null
        selectionListener = null
        dismissListener = null
        showListener = null
    }

    companion object {
        private val INSTANCE = DateChoosePopupHelper()

        @JvmStatic
        fun getInstance(): DateChoosePopupHelper = INSTANCE
    }
}
