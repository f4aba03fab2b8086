package com.comm.ads.lib.view.yyw

import android.content.Context
import android.widget.FrameLayout

/** The view of a self-run ("yyw") ad; onDestroy releases it when the dialog showing it closes. */
open class OsYywView(context: Context) : FrameLayout(context) {
    open fun onDestroy() {
        removeAllViews()
    }
}
