/*
 * Inflates a fixed tip layout, shown before landscape playback, into this LinearLayout and adds no
 * listeners or setters. Every constructor ends in the three-argument one, which does the
 * inflation.
 */
package com.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.module.video.databinding.LyVideoViewItemAdTipBeforeLandscapeBinding

class LyVideoAdTipForLandscapeView : LinearLayout {


    private var binding: LyVideoViewItemAdTipBeforeLandscapeBinding? = null


    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.initView(mContext)
    }

    private fun initView(mContext: Context) {
        // Passing this view as the attached root makes the layout's views its direct children.
        binding = LyVideoViewItemAdTipBeforeLandscapeBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

}
