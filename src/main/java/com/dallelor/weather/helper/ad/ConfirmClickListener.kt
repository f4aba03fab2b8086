/*
 * Click handler for the detail link that opens a web page, resumes the continuation with true if
 * still active, then dismisses the shared dialog.
 */
package com.dallelor.weather.helper.ad

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseCenterDialogLife
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class ConfirmClickListener(
    private val helper: LyHomeHuafeiHelper,
    private val continuation: CancellableContinuation<Boolean>,
    private val dialogRef: Ref.ObjectRef<TsBaseCenterDialogLife?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        // The page opens even if the continuation was already settled; only the resume is guarded.
        helper.userService?.openWebPage(helper.mActivity, "19.9弹窗")
        if (continuation.isActive) {
            continuation.resume(true)
        }
        dialogRef.element?.dismiss()
    }
}
