package com.comm.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The outer list of a nested list: it scrolls vertically only while the inner list that the
 * EnableListener names is at its top; otherwise the inner list takes the scroll.
 */
class TsParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    private var enableListener: EnableListener? = null

    fun interface EnableListener {
        fun getChildRecyclerView(): TsChildRecyclerView?
    }

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setEnableListener(listener: EnableListener?) {
        enableListener = listener
    }

    fun initLayoutManager(context: Context?) {
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                val child = enableListener?.getChildRecyclerView()
                return child == null || child.isScrollTop()
            }
        }
    }
}
