/*
 * Shows a single line of text that stays still when it fits the view's width and turns into a
 * TextView marquee when it does not. setLocationAndText stores the text and its options and calls
 * setView, which measures the text at its natural width and chooses between the two modes. When
 * the width is not yet known, onMeasure records it and calls setView later. The color setters
 * recolor the current TextView and pass selection on to customerLayout when one is set. A maximum
 * width can come from the layout attributes, and getDuration scales an animation time with the
 * length of the text.
 */
package com.comm.widget.marqueeview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zalrilor.libary.utils.TsDisplayUtils
import com.cyberia.sky.R

class HomeMarqueeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var mText: String? = null
    /**
     * Width taken from the last measure spec; it stays 0 until the first onMeasure, which makes
     * setView wait.
     */
    private var mWidthSize = 0
    private var firstTextView: TextView? = null
    private var textMeasuredWidth = 0
    private val mTextSize = 18f

    var customerLayout: CustomerLayout? = null

    private var imageResource = R.mipmap.comm_title_location_white
    private var drawablePadding = TsDisplayUtils.dip2px(context, 4f)
    private var animationDuration = DURATION_BASE

    private var textColorResource = R.color.widget_white
    private var isBlodText = false

    private var animatorSet: AnimatorSet? = null

    /**
     * 默认为设置左对齐
     */
    private var mGravity: Int = Gravity.LEFT

    private var mMaxWidth = DEF_VALUE

    /**
     * Reads the animator of customerLayout; it is null when no CustomerLayout is attached or none
     * has started.
     */
    val currentAnimator: ObjectAnimator?
        get() {
            return customerLayout?.currentAnimator
        }

    /**
     * Uses integer math, DURATION_BASE times the length over animationBaseLength: 25 characters
     * give 6000 * 25 / 10 = 15000 ms, 5 characters give 3000 ms, and empty text gives the base of
     * 6000 ms.
     */
    fun getDuration(text: String): Int {
        return if (TextUtils.isEmpty(text)) {
            DURATION_BASE
        } else DURATION_BASE * text.length / animationBaseLength
    }

    private var mIsLocation = false

    init {
        orientation = HORIZONTAL
        initAttrs(context, attrs)
    }

    fun getText(): CharSequence? {
        return mText
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // In UNSPECIFIED mode the size can be 0, and setView then does nothing.
        mWidthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        // Builds the text lazily when setLocationAndText ran before the view had a width, and only
        // once, because children exist afterwards.
        if (!TextUtils.isEmpty(mText) && childCount == 0) {
            setView()
        }
    }

    /**
     * 获取添加的内容宽度
     *
     * @param contentWidth 实际内容宽度
     * @return 最终使用内容宽度
     */
    private fun getWidth(contentWidth: Int): Int {
        // With no max width set (DEF_VALUE), the result is the larger of minimumWidth and the
        // content; with a max set, content at or above it is cut to the max. For example, with a
        // max of 200 and a minimum of 50, content of 300 gives 200 and content of 30 gives 50.
        val minimumWidth = minimumWidth
        return if (mMaxWidth == DEF_VALUE) {
            if (minimumWidth >= contentWidth) minimumWidth else contentWidth
        } else {
            if (contentWidth >= mMaxWidth) mMaxWidth.toInt() else if (minimumWidth >= contentWidth) minimumWidth else contentWidth
        }
    }

    /**
     * 初始化属性
     */
    private fun initAttrs(mContext: Context, attrs: AttributeSet?) {
        val typedArray = mContext.obtainStyledAttributes(attrs, com.sunmoonweather.mach.app.R.styleable.MarqueeView_Des)
        // Index 0 of the MarqueeView_Des styleable is read as a dimension in pixels; if it is
        // missing, DEF_VALUE remains, meaning no maximum.
        mMaxWidth = typedArray.getDimension(0, DEF_VALUE)
        typedArray.recycle()
    }

    /**
     * 初始化滚动属性
     */
    private fun initMarqueeAttrs(textView: TextView) {
        // A MARQUEE ellipsize only scrolls while the TextView is focused or selected, so it is
        // made focusable and selected.
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 表示无限循环滚动
        textView.marqueeRepeatLimit = -1
        textView.isSelected = true
    }

    /**
     * 设置文本模式或者滚动模式
     */
    private fun setView() {
        // Without a measured width the choice between plain and marquee mode cannot be made, so
        // onMeasure retries later.
        if (mWidthSize <= 0) {
            return
        }
        // The old TextView is removed so each call leaves exactly one child.
        if (childCount > 0) {
            removeAllViews()
        }
        customerLayout?.stopAnimation()

        firstTextView = TextView(context)
        firstTextView?.apply {
            text = mText
            this.textSize = TsDisplayUtils.dpToSp(context, mTextSize)

            this.setSingleLine()
            this.setTextColor(ContextCompat.getColor(context, textColorResource))
            if (isBlodText) {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                typeface = Typeface.DEFAULT
            }

            // measure(0, 0) is an UNSPECIFIED spec, so measuredWidth is the full single-line text
            // width, which is compared below against the available width.
            measure(0, 0)
            textMeasuredWidth = measuredWidth
        }

        Log.e(
                "QQQE",
                "textMeasuredWidth : $textMeasuredWidth；firstTextView内容：${firstTextView!!.text};mWidthSize : $mWidthSize"
            )
        // A text that fits is added at wrap-content size and placed by mGravity, left by default;
        // for example, a 250 px text in a 300 px view stays still.
        if (textMeasuredWidth <= mWidthSize) {
            gravity = mGravity
            addView(firstTextView)
        } else {
            //内容超出可用宽度时，改为跑马灯滚动显示
            val layoutParams = LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT
            )
            // FILL_PARENT holds the TextView to the view's width, so a 420 px text in a 300 px
            // view is clipped and the marquee scrolls it.
            addView(firstTextView, layoutParams)
            initMarqueeAttrs(firstTextView!!)
        }
    }

    /**
     * 设置显示是否定位内容，自动居左对齐
     *
     * @param text       文本内容
     * @param isLocation 是否定位
     */
    fun setLocationAndText(text: String, isLocation: Boolean) {
        // -1 and 0 are not positive, so these overloads keep the current image resource and
        // drawable padding.
        setLocationAndText(
                text,
                isLocation,
                -1,
                0,
            null
        )
    }

    /**
     * 设置显示是否定位内容，自动居左对齐
     *
     * @param text       文本内容
     * @param isLocation 是否定位
     */
    fun setLocationAndText(text: String, isLocation: Boolean, animatorSet: AnimatorSet?) {
        setLocationAndText(
            text,
            isLocation,
            -1,
            0,
            animatorSet
        )
    }

    /**
     * 设置显示是否定位内容，自动居左对齐
     *
     * @param text          文本内容
     * @param isLocation    是否定位
     * @param imageResource 定位资源
     */
    fun setLocationAndText(text: String, isLocation: Boolean, @DrawableRes imageResource: Int) {
        setLocationAndText(
                text,
                isLocation,
                imageResource,
                0,
            null
        )
    }

    fun setLocationAndText(
            text: String,
            isLocation: Boolean,
            @DrawableRes imageResource: Int,
            drawablePadding: Int,
            animatorSet: AnimatorSet?
    ) {
        // mIsLocation is updated even when the call returns early below.
        mIsLocation = isLocation
        // Repeating the current text or passing empty text rebuilds nothing, so the previous
        // animatorSet, image and padding also stay.
        if (TextUtils.equals(mText, text) || TextUtils.isEmpty(text)) {
            return
        }
        animationDuration = getDuration(text)
        mText = text
        if (imageResource > 0) {
            this.imageResource = imageResource
        }
        if (drawablePadding > 0) {
            this.drawablePadding = drawablePadding
        }
        // Replaced on every accepted call, including by null.
        this.animatorSet = animatorSet
        setView()
    }

    fun setContentGravity(gravity: Int) {
        // Only stored; it takes effect at the next setView, and only when the text fits.
        mGravity = gravity
    }

    fun setSelectColor(isSelect: Boolean) {
        // Selected text uses color_black_a80 and unselected text uses widget_white, matching
        // CustomerLayout.setSelectColor.
        textColorResource = if (isSelect) {
            R.color.color_black_a80
        } else {
            R.color.widget_white
        }
        firstTextView?.setTextColor(ContextCompat.getColor(context, textColorResource))
        customerLayout?.setSelectColor(isSelect)
    }

    fun setTextColorAndStyle(color: Int, isBlod: Boolean) {
        // color is a color resource id resolved through ContextCompat.getColor; the bold flag only
        // applies when setView next builds the TextView.
        textColorResource = color
        isBlodText = isBlod
        firstTextView?.setTextColor(ContextCompat.getColor(context, textColorResource))
    }

    companion object {
        /**
         * -1f marks that no maximum width was given.
         */
        const val DEF_VALUE = -1f // 默认值
        const val DURATION_BASE = 6000 // 动画移动基准时间
        const val animationBaseLength = 10 // 动画时间基准长度
    }
}
