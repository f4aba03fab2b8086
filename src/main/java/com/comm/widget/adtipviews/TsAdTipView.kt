/*
 * LinearLayout that inflates the TsViewItemAdTipBinding layout in the three-argument constructor,
 * which every shorter constructor reaches, and lets callers replace the text of its content view.
 */
package com.comm.widget.adtipviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.comm.widget.databinding.TsViewItemAdTipBinding

class TsAdTipView : LinearLayout {

    private var binding: TsViewItemAdTipBinding? = null

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        inflateView(mContext)
    }

    private fun inflateView(mContext: Context) {
        binding = TsViewItemAdTipBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    fun setContent(string: String) {
        // The binding is set during construction, so this write takes effect on any instance built
        // through these constructors.
        binding?.content?.text = string
    }
}
