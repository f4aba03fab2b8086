/*
 * Payment callback for the center dialog: any result resumes the continuation with true if still
 * active, closes the dialog held in dialogRef, and hands the event, price and extra data to the
 * user service.
 */
package com.dallelor.weather.helper.ad

import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.service.user.bean.PayExtraBean
import com.service.user.bean.PriceBean
import com.service.user.event.OsPayEvent
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import unnamed.PayCallback2

class PayResultListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val dialogRef: Ref.ObjectRef<TsBaseCenterDialogLife?>,
    private val helper: LyHomeHuafeiHelper,
    private val bean: PriceBean,
    private val payExtra: PayExtraBean
) : PayCallback2 {

    /**
     * The resume does not look at event, so a null or unsuccessful result still reports true.
     */
    override fun onPayResult(event: OsPayEvent?) {
        if (continuation.isActive) {
            continuation.resume(true)
        }
        dialogRef.element?.dismiss()
        helper.userService?.handlePayEvent(helper.mActivity, event, bean, payExtra)
    }
}
