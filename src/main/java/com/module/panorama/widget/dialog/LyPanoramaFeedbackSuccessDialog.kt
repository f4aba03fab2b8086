/*
 * Shows a fixed success layout whose only wired control, cancel_button, closes the dialog. dismiss
 * notifies the optional listener before the base class dismiss runs.
 */
package com.module.panorama.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseCenterDialog
import com.cyberia.sky.R
import unnamed.DialogListener

class LyPanoramaFeedbackSuccessDialog(
    val mContext: Context,
    val dialogListener: DialogListener? = null
) : TsBaseCenterDialog(mContext, R.layout.ly_dialog_panorama_feedback_success), View.OnClickListener {
    val cancel_button: TextView by lazy {
        dialogView.requireViewById(R.id.cancel_button)
    }

    init {
        setTouchOut(false)
        cancel_button.setOnClickListener(this)
    }

    override fun dismiss() {
        dialogListener?.onDismiss()
        super.dismiss()
    }

    override fun onClick(view: View) {
        Tracker.onClick(view)
        // Each click is first reported to Tracker, and any view id other than cancel_button is
        // ignored.
        when (view.id) {
            R.id.cancel_button -> {
                dismiss()
            }
        }
    }
}
