/*
 * Extends NestedScrollView so one optional listener hears both scroll offset changes and whether a
 * finger is on the view; touch state is reported before the parent handles each event, and scroll
 * offsets after the parent updates, while with no listener set both paths only run the parent
 * behavior.
 */
package com.component.modifycity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.jvm.JvmOverloads
import androidx.annotation.NonNull
import androidx.annotation.Nullable

class LyMyScrollView @JvmOverloads constructor(@Nullable context: Context?, @Nullable attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context!!, attrs, defStyleAttr) {
    @Nullable
    private var mOnScrollChanged: OnScrollChanged? = null
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mOnScrollChanged?.onScroll(l, t, oldl, oldt)
    }

    override fun onTouchEvent(@NonNull ev: MotionEvent): Boolean {
        when (ev.action) {
            // DOWN and every MOVE report true, so a drag sends repeated true calls; any other
            // action, such as a secondary pointer event, reports nothing.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> mOnScrollChanged?.onTouch(true)
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> mOnScrollChanged?.onTouch(false)
            else -> {
            }
        }
        return super.onTouchEvent(ev)
    }

    fun setOnScrollChanged(@Nullable onScrollChanged: OnScrollChanged?) {
        mOnScrollChanged = onScrollChanged
    }

    interface OnScrollChanged {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onTouch(isDown: Boolean)
    }
}
