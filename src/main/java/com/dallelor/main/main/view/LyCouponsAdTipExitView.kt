/*
 * A LinearLayout that inflates the coupons/ad tips layout into itself and sends its cancel and
 * positive taps to an optional ExitCallback. It also keeps a map from view id to child View so
 * that repeated lookups skip findViewById.
 */
package com.dallelor.main.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dallelor.main.databinding.LyCouponsAdTipsViewBinding

class LyCouponsAdTipExitView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Filled in by initView during construction, so it is non-null once any constructor returns.
     */
    var binding: LyCouponsAdTipsViewBinding? = null

    interface ExitCallback {
        fun onCancel()
        fun onConfirm()
    }

    private var callback: ExitCallback? = null
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The primary constructor's init block runs before this body, so the click listeners exist
     * before the callback is set. That is fine because the callback is only read when a tap
     * happens.
     */
    constructor(mContext: Context, callback: ExitCallback) : this(mContext) {
        this.callback = callback
    }

    init {
        initView(mContext)
    }

    private fun onCancelClick(view: View) {
        callback?.onCancel()
    }

    private fun onPositiveClick(view: View) {
        callback?.onConfirm()
    }

    private fun initView(mContext: Context) {
        // Passing this with attachToParent true adds the inflated layout root as a child of this
        // view.
        binding = LyCouponsAdTipsViewBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding?.cancleButton?.setOnClickListener { onCancelClick(it) }
        binding?.positiveRllt?.setOnClickListener { onPositiveClick(it) }
    }

    // 清理视图缓存
    fun clearViewCache() {
        viewCache.clear()
    }

    // 获取缓存的子视图
    fun findCachedView(id: Int): View? {
        // The return inside the lambda exits findCachedView without storing anything, so ids that
        // are not found are looked up again on later calls. Views that are found stay cached until
        // clearViewCache is called.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }
}
