/*
 * LinearLayout that inflates the TsViewItemAdTipBeforeBinding layout through the three-argument
 * constructor and exposes setters for the text of its two views, textFirst and textSecond.
 */
package com.comm.widget.adtipviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.comm.widget.databinding.TsViewItemAdTipBeforeBinding

class TsAdTwoTipsView : LinearLayout {

    private var binding: TsViewItemAdTipBeforeBinding? = null

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        inflateView(mContext)
    }

    private fun inflateView(mContext: Context) {
        binding = TsViewItemAdTipBeforeBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    fun setContentFirst(string: String) {
        binding?.textFirst?.text = string
    }

    /**
     * Unlike setContentFirst, this accepts null; setting a TextView's text to null leaves it
     * empty.
     */
    fun setContentSecond(string: String?) {
        binding?.textSecond?.text = string
    }
}
