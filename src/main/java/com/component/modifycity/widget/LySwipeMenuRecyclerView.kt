package com.component.modifycity.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The followed-cities list of the settings page; a row may be scrolled sideways to show its
 * delete menu, and closeMenuNow puts every row back at once.
 */
class LySwipeMenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    fun closeMenuNow() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.scrollX != 0 || child.scrollY != 0) child.scrollTo(0, 0)
        }
    }
}
