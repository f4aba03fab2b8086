/*
 * Pages the retain dialog's carousel on a timer, rescheduling itself after every scrollDuration.
 */
package com.module.shopping.helper

import android.os.Handler
import android.os.Message

/** 定时自动翻页 */
internal class ScrollHandler(private val retainDialog: RetainDialog) : Handler() {
    override fun handleMessage(message: Message) {
        if (message.what != retainDialog.startWhat) return
        // If any view is missing, the message is dropped without rescheduling, which ends the
        // loop.
        val recyclerView = retainDialog.recyclerView ?: return
        val adapter = retainDialog.adapter ?: return
        val layoutManager = retainDialog.layoutManager ?: return

        // From position 1 it aims at 3. On the last item it only reschedules.
        if (layoutManager.currentPosition != adapter.getData().size - 1) {
            recyclerView.smoothScrollToPosition(layoutManager.currentPosition + 2)
        }
        removeMessages(retainDialog.startWhat)
        sendEmptyMessageDelayed(retainDialog.startWhat, retainDialog.scrollDuration)
    }
}
