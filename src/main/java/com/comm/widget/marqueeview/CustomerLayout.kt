/*
 * Scrolls one line of text sideways in an endless loop by placing two copies of it side by side in
 * a row and sliding that row left with an animator. setMarqueeText stores the text, size, color,
 * duration and an optional AnimatorSet, then setText rebuilds the row and measures the first copy.
 * start then adds the second copy and launches the animation. stopAnimation clears the row and
 * cancels a running animator, and setSelectColor recolors both copies in place while they keep
 * moving.
 */
package com.comm.widget.marqueeview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalrilor.libary.utils.TsDisplayUtils
import com.cyberia.sky.R

class CustomerLayout : HorizontalScrollView {
    private var mText: String? = null
    private var firstTextView: TextView? = null
    var secondText: TextView? = null
    var parentLinearLayout: LinearLayout? = null
    /**
     * Natural width in pixels of one copy of the text, set in setText and used as part of the
     * travel distance of each loop.
     */
    var textMeasuredWidth = 0
    var animatorSet: AnimatorSet? = null
    /**
     * Gap between the two copies, converted by TsDisplayUtils.dip2px from 40f; it is added to
     * every loop's travel so the seam keeps the same width.
     */
    private val textDistance: Int
    private var mTextSize: Float = 18f
    /**
     * Length of one loop in milliseconds; only a positive value from setMarqueeText replaces it.
     */
    private var duration = HomeMarqueeView.DURATION_BASE
    var currentAnimator: ObjectAnimator? = null
    private var mTextColorResource = R.color.color_black_a80

    constructor(context: Context?) : super(context) {
        textDistance = TsDisplayUtils.dip2px(this.context, 40f)
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        textDistance = TsDisplayUtils.dip2px(this.context, 40f)
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        textDistance = TsDisplayUtils.dip2px(this.context, 40f)
        init()
    }

    private fun init() {
        isHorizontalScrollBarEnabled = false
    }

    private fun setText() {
        // A new text replaces the old row and its scroll, since the scroll view holds one child.
        stopAnimation()
        removeAllViews()
        parentLinearLayout = LinearLayout(context)
        val pLp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(parentLinearLayout, pLp)
        firstTextView = TextView(context)
        firstTextView?.text = mText
        firstTextView?.textSize = mTextSize
        firstTextView?.setTextColor(ContextCompat.getColor(context, mTextColorResource))
        // A MeasureSpec value of 0 is UNSPECIFIED, so the copy reports its full unwrapped text
        // width rather than a width cut to the parent.
        firstTextView?.measure(0, 0)
        textMeasuredWidth = firstTextView?.measuredWidth ?: 0
        start()
    }

    private fun start() {
        parentLinearLayout?.addView(firstTextView)
        secondText = TextView(context)
        secondText?.text = mText
        secondText?.textSize = mTextSize
        secondText?.setTextColor(ContextCompat.getColor(context, mTextColorResource))
        val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.leftMargin = textDistance
        parentLinearLayout?.addView(secondText, lp)
        // The row moves left by one text width plus the gap, which puts the second copy exactly
        // where the first began, so RESTART jumps back with no visible skip; a 300 px text with a
        // 120 px gap travels from 0 to -420.
        currentAnimator =
                ObjectAnimator.ofFloat(
                        parentLinearLayout,
                        "translationX",
                        0f,
                        -(textMeasuredWidth + textDistance).toFloat()
                )
        currentAnimator?.interpolator = LinearInterpolator()
        currentAnimator?.repeatMode = ValueAnimator.RESTART
        currentAnimator?.repeatCount = ValueAnimator.INFINITE
        currentAnimator?.duration = duration.toLong()
        currentAnimator?.setupStartValues()
        // With a caller-supplied set, the animator runs inside that set so it starts together with
        // the caller's other animators; otherwise it runs alone.
        if (animatorSet != null) {
            currentAnimator?.let {
                animatorSet?.playTogether(it)
                animatorSet?.start()
            }
        } else {
            currentAnimator?.start()
        }
    }

    fun setMarqueeText(
            text: String?,
            animationDuration: Int,
            textSize: Float,
            textColorResource: Int,
            animatorSet: AnimatorSet?
    ) {
        mText = text
        // A non-positive size or duration keeps the previous value, while the AnimatorSet and
        // color are always replaced, including by null.
        if (textSize > 0) {
            mTextSize = textSize
        }
        if (animationDuration > 0) {
            duration = animationDuration
        }
        this.animatorSet = animatorSet
        mTextColorResource = textColorResource
        setText()
    }

    fun setSelectColor(isSelect: Boolean) {
        // Selected text uses color_black_a80 and unselected text uses widget_white; both copies
        // are recolored without restarting the animation.
        mTextColorResource = if (isSelect) {
            R.color.color_black_a80
        } else {
            R.color.widget_white
        }
        firstTextView?.setTextColor(ContextCompat.getColor(context, mTextColorResource))
        secondText?.setTextColor(ContextCompat.getColor(context, mTextColorResource))
    }

    fun stopAnimation() {
        // Nothing has been built before the first setMarqueeText, so there is nothing to stop.
        if (parentLinearLayout == null) {
            return
        }
        parentLinearLayout?.removeAllViews()
        // A running loop is cancelled and the row is put back at offset 0, so the next build
        // starts from the left edge.
        if (currentAnimator != null && currentAnimator?.isRunning == true) {
            currentAnimator?.cancel()
            parentLinearLayout?.translationX = 0f
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves touches unhandled, so HorizontalScrollView's drag scrolling never
        // happens and the events go back to the parent.
        return false
    }
}
