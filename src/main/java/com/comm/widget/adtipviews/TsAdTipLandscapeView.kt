/*
 * LinearLayout that only inflates the TsViewItemAdTipBeforeLandscapeBinding layout in its
 * three-argument constructor, which both shorter constructors delegate to; it exposes no way to
 * change the content.
 */
package com.comm.widget.adtipviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.comm.widget.databinding.TsViewItemAdTipBeforeLandscapeBinding

class TsAdTipLandscapeView : LinearLayout {

    private var binding: TsViewItemAdTipBeforeLandscapeBinding? = null

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        inflateView(mContext)
    }

    private fun inflateView(mContext: Context) {
        // Passing true attaches the inflated root as a child of this view.
        binding = TsViewItemAdTipBeforeLandscapeBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
}
