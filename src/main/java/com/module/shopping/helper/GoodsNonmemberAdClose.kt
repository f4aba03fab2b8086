/*
 * Shows the nonmember goods dialog again through helper, then releases the old adapter and resumes
 * the waiting continuation with the listener's result, doing so only while it is still active.
 */
package com.module.shopping.helper

import com.comm.common_sdk.banner.layoutmanager.TsOverFlyingLayoutManager
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.module.shopping.adapter.LyHomeShoppingNonmemberAdapter
import com.module.shopping.helper.pojo.LyGoodsDialogResult
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

suspend fun awaitNonmemberAdClose(helper: LyHomeDialogHelper,
                                           life: TsBaseCenterDialogLife,
                                           pojos: List<CommodityBean>,
                                           positionId: String,
                                           pageId: String,
                                           adapter: LyHomeShoppingNonmemberAdapter,
                                           block: CancellableContinuation<LyGoodsDialogResult>,
                                           listener: GoodsNonmemberDialogListener,
                                           manager: TsOverFlyingLayoutManager,) {
    helper.showGoodsNonmemberDialog(life, pojos, positionId, pageId)
    // The release runs after showGoodsNonmemberDialog returns, so the old adapter stays alive
    // until then.
    adapter.release()
    if (block.isActive) {
        // The result comes from listener.buildResult using the released adapter and the layout
        // manager.
        block.resume(listener.buildResult(adapter, manager))
    }
}
