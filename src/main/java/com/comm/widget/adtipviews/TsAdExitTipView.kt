/*
 * LinearLayout that inflates its binding layout into itself and forwards clicks on the exit and
 * keepOn views to an optional ExitCallback, passing each clicked view to Tracker.onClick first.
 */
package com.comm.widget.adtipviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.databinding.TsViewItemAdTipExitBinding

class TsAdExitTipView : LinearLayout {
    private var binding: TsViewItemAdTipExitBinding? = null

    private var callback: ExitCallback? = null

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        initView(mContext)
    }

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    /**
     * This constructor sets callback only after the delegated constructor has run initView; that
     * still works because the listeners read callback at click time.
     */
    constructor(mContext: Context, callback: ExitCallback) : this(mContext, null) {
        this.callback = callback
    }

    private fun initView(mContext: Context) {
        binding = TsViewItemAdTipExitBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding?.exit?.setOnClickListener {
            Tracker.onClick(it)
            callback?.onExit()
        }
        binding?.keepOn?.setOnClickListener {
            Tracker.onClick(it)
            callback?.onKeepOn()
        }
    }

    /**
     * Implemented by the caller: onExit answers the exit view and onKeepOn the keepOn view;
     * nothing is called while callback is null.
     */
    interface ExitCallback {
        fun onKeepOn()

        fun onExit()
    }

}
