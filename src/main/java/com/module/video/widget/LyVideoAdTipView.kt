/*
 * Displays a two-line tip and lets callers fill each line on its own. The layout is inflated in
 * the three-argument constructor, which every other constructor reaches.
 */
package com.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.module.video.databinding.LyVideoViewItemAdTipBeforeBinding

class LyVideoAdTipView : LinearLayout {


    private var binding: LyVideoViewItemAdTipBeforeBinding? = null


    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.initView(mContext)
    }

    /**
     * Runs during construction, so binding is already set before any setter can be called.
     */
    private fun initView(mContext: Context) {
        binding = LyVideoViewItemAdTipBeforeBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    fun setContentFirst(string: String) {
        binding?.textFirst?.text = string
    }

    /**
     * Unlike setContentFirst, this accepts null, which the TextView shows as empty text.
     */
    fun setContentSecond(string: String?) {
        binding?.textSecond?.text = string
    }
}
