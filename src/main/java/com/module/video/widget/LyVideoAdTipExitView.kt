/*
 * Shows an exit prompt with exit and keep-on buttons, and reports each tap to Tracker before
 * passing it to an optional ExitTipListener. Every constructor ends in the three-argument one,
 * which inflates the layout and wires both buttons, so the listener can be supplied after the
 * wiring is done.
 */
package com.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bytedance.applog.tracker.Tracker
import com.module.video.databinding.LyVideoViewItemAdTipExitBinding

class LyVideoAdTipExitView : LinearLayout {

    interface ExitTipListener {
        fun onKeepOnClick()
        fun onExitClick()
    }

    private var binding: LyVideoViewItemAdTipExitBinding? = null

    private var callback : ExitTipListener? = null

    constructor(mContext: Context) : this(mContext, null)

    /**
     * Delegation runs initView before callback is assigned. This still works because the click
     * lambdas read callback at tap time, not when they are registered.
     */
    constructor(mContext: Context, callback : ExitTipListener) : this(mContext, null) {
        this.callback = callback
    }

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.initView(mContext)
    }

    private fun initView(mContext: Context) {
        binding = LyVideoViewItemAdTipExitBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding?.exit?.setOnClickListener { view ->
            run {
                Tracker.onClick(view)
                callback?.onExitClick()

            }
        }
        binding?.keepOn?.setOnClickListener { view ->
            run {
                Tracker.onClick(view)
                callback?.onKeepOnClick()
            }
        }
    }
}
