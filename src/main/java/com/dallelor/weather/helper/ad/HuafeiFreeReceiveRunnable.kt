/*
 * When run, starts loading the rewarded free-receive ad, linking a fresh dialog holder and a
 * HuafeiFreeReceiveAdListener to the caller's continuation.
 */
package com.dallelor.weather.helper.ad

import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsFullInteractionDialogLife
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import unnamed.AdManager2

internal class HuafeiFreeReceiveRunnable(
    private val block: CancellableContinuation<Boolean>,
    private val helper: LyHomeHuafeiHelper,
) : Runnable {

    override fun run() {
        // If the waiting coroutine is already cancelled, no ad is loaded; a resume on a cancelled
        // continuation is ignored.
        if (block.isCancelled) {
            block.resume(false)
        } else {
            val params = OsAdRequestParams()
            // Each run gets its own holder, so a dialog reference is never carried over from an
            // earlier load.
            val dialog = Ref.ObjectRef<TsFullInteractionDialogLife>()
            params.setActivity(helper.mActivity)
                .setAdPosition("ly_huafei_free_receive")

            // The continuation is passed on, so the listener's callbacks decide the result this
            // run's caller receives.
            AdManager2.getInstance().loadAd(params, HuafeiFreeReceiveAdListener(dialog, helper, block))
        }
    }
}
