/*
 * Inflates a two-button exit prompt into this LinearLayout and forwards each tap to the optional
 * ExitCallback after tracking it. Every constructor chains to the three-argument one, which
 * inflates the layout.
 */
package com.module.panorama.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bytedance.applog.tracker.Tracker
import com.comm.widget.databinding.TsViewItemAdTipExitBinding

class LyAdTipExitView : LinearLayout {

    /**
     * Read on each click, so it can be set or replaced after construction. While it is null, taps
     * are only tracked.
     */
    var callback: ExitCallback? = null
    private var binding: TsViewItemAdTipExitBinding? = null
    constructor(mContext: Context): this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        initView(mContext)
    }

    constructor(mContext: Context, callback: ExitCallback):this(mContext, null){
        this.callback = callback
    }
    private fun initView(mContext: Context){
        binding = TsViewItemAdTipExitBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding?.exit?.setOnClickListener { view ->
            Tracker.onClick(view)
            callback?.onExit()
        }
        binding?.keepOn?.setOnClickListener { view ->
            Tracker.onClick(view)
            callback?.onKeepOn()
        }
    }
}
