/*
 * Shows one line of text inside a horizontal LinearLayout. If the text's measured width fits the
 * width given by the parent's measure spec, it adds a plain TextView aligned by mGravity.
 * Otherwise it hands the text to a CustomerLayout, which animates it for a duration scaled by text
 * length. setLocationAndText stores the text and rebuilds the children through setView. onMeasure
 * records the available width and builds the children on the first measure when text arrived
 * before any width was known. The style setters change fields that the next build reads, and also
 * recolor the current TextView.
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
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import unnamed.FontConfig
import com.zalrilor.libary.utils.TsDisplayUtils
import com.cyberia.sky.R

/**
 * 跑马灯View
 */
class MarqueeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set only when the text is too wide and the animated branch is built; it is kept afterwards
     * so later rebuilds can stop its animation.
     */
    private var customerLayout: CustomerLayout? = null
    private var firstTextView: TextView? = null
    /**
     * Width in px taken from the last width measure spec; it stays zero until the first measure,
     * which keeps setView from building anything.
     */
    private var mWidthSize = 0
    private var textMeasuredWidth = 0
    /**
     * Size in dp, converted to sp before use; setView raises it to 24 when big fonts are on, and
     * nothing lowers it again.
     */
    private var mTextSize = 18f
    private var imageResource = R.mipmap.comm_title_location_black
    private var drawablePadding =
        TsDisplayUtils.dip2px(context, 4f)
    private var animatorSet: AnimatorSet? = null
    private var animationDuration = DURATION_BASE
    /**
     * Color resource ID, not a color value; it is resolved through ContextCompat.getColor each
     * time it is applied.
     */
    private var textColorResource = R.color.widget_white
    private var mGravity = Gravity.LEFT
    private var mMaxWidth = DEF_VALUE
    private var isBlodText = false

    /**
     * Changes the current TextView's color at once, while the bold flag only takes effect on the
     * next setView build.
     */
    fun setTextColorAndStyle(color: Int, isBlod: Boolean) {
        textColorResource = color
        isBlodText = isBlod
        if (firstTextView != null) {
            firstTextView!!.setTextColor(ContextCompat.getColor(context, textColorResource))
        }
    }

    /** 定位信息 */
    private var mIsLocation = false
    private var mText: String? = null

    /**
     * Scales the base duration by text length against animationBaseLength, multiplying before the
     * integer division: 25 characters give 6000 * 25 / 10 = 15000, 3 characters give 1800, and an
     * empty string gives 6000.
     */
    fun getDuration(text: String): Int {
        return if (TextUtils.isEmpty(text)) DURATION_BASE else DURATION_BASE * text.length / animationBaseLength
    }

    /**
     * Null until the animated branch has been built at least once.
     */
    val currentAnimator: ObjectAnimator?
        get() = if (customerLayout != null) {
            customerLayout!!.currentAnimator
        } else null

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Text set before any width was known was skipped by setView, so it is built here on the
        // first measure; the childCount check stops each later measure pass from rebuilding.
        if (!TextUtils.isEmpty(mText) && childCount == 0) {
            setView()
        }
    }

    private fun setView() {
        if (mWidthSize <= 0) {
            return
        }
        // Old children are removed and the old animation is stopped before the new view is made,
        // so only one text view or animated layout is a child at a time.
        if (childCount > 0) {
            removeAllViews()
        }
        if (customerLayout != null) {
            customerLayout!!.stopAnimation()
        }
        firstTextView = TextView(context)
        firstTextView?.let { firstTextView ->
            firstTextView.setText(mText)
            if (FontConfig.getInstance().isBigFont()) {
                //开启了大字
                mTextSize = 24f
            }
            firstTextView.setTextSize(TsDisplayUtils.dpToSp(context, mTextSize))
            firstTextView.setSingleLine()
            firstTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    textColorResource
                )
            )
            if (isBlodText) {
                firstTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                firstTextView.setTypeface(Typeface.DEFAULT)
            }
            // Measuring with 0, which is the UNSPECIFIED spec, gives the full single-line text
            // width without any parent limit.
            firstTextView.measure(0, 0)
            textMeasuredWidth = firstTextView.measuredWidth
            Log.e(
                "QQQE",
                "textMeasuredWidth : $textMeasuredWidth；firstTextView内容：${firstTextView.text};mWidthSize : $mWidthSize"
            )
        }
        // Example: text measuring 500 px in a view 400 px wide takes the animated branch, while
        // text measuring 380 px is shown as a plain TextView aligned by mGravity.
        if (textMeasuredWidth <= mWidthSize) {
            gravity = mGravity
            addView(firstTextView)
        } else {
            customerLayout = CustomerLayout(context)
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The animated layout receives the length-based duration and the caller's AnimatorSet,
            // which may be null.
            customerLayout?.setMarqueeText(
                mText,
                animationDuration,
                TsDisplayUtils.dpToSp(context, mTextSize),
                textColorResource,
                animatorSet
            )
            addView(customerLayout, layoutParams)
        }
    }

    /**
     * Applied only on the next build of the plain TextView.
     */
    fun setContentGravity(gravity: Int) {
        mGravity = gravity
    }

    private fun getWidth(widthSize: Int): Int {
        val realWidth = minimumWidth
        if (mMaxWidth == DEF_VALUE) {
            if (realWidth < widthSize) {
                return widthSize
            }
        } else {
            if (widthSize >= mMaxWidth) {
                return mMaxWidth.toInt()
            } else {
                if (realWidth < widthSize) {
                    return widthSize
                }
            }
        }
        return realWidth
    }

    fun setLocationAndText(text: String, isLocation: Boolean) {
        setLocationAndText(text, isLocation, -1, 0, null)
    }

    fun setLocationAndText(text: String, isLocation: Boolean, animatorSet: AnimatorSet?) {
        setLocationAndText(text, isLocation, -1, 0, animatorSet)
    }

    /**
     * 设置文字，是否显示定位信息以及要显示的图片
     */
    fun setLocationAndText(text: String, isLocation: Boolean, imageResource: Int) {
        setLocationAndText(text, isLocation, imageResource, 0, null)
    }

    /**
     * 设置文字，是否显示定位信息，显示的图片以及图片drawablePadding
     */
    fun setLocationAndText(
        text: String,
        isLocation: Boolean,
        imageResource: Int,
        drawablePadding: Int,
        animatorSet: AnimatorSet?
    ) {
        // Stored before the early return, so it updates even when the text is unchanged or empty.
        mIsLocation = isLocation
        // Same or empty text leaves the current views and animation untouched.
        if (TextUtils.equals(mText, text) || TextUtils.isEmpty(text)) {
            return
        }
        animationDuration = getDuration(text)
        mText = text
        // Non-positive values, such as the -1 and 0 passed by the shorter overloads, keep the
        // previous image and padding.
        if (imageResource > 0) {
            this.imageResource = imageResource
        }
        if (drawablePadding > 0) {
            this.drawablePadding = drawablePadding
        }
        this.animatorSet = animatorSet
        setView()
    }

    /**
     * 得到标题的文字
     */
    val text: CharSequence?
        get() = mText

    /**
     * 设置选择的颜色
     */
    fun setSelectColor(isSelect: Boolean) {
        // The same color resource is set whatever isSelect is; the flag itself is only passed on
        // to the animated layout.
        textColorResource = R.color.app_theme_text_color
        if (firstTextView != null) {
            firstTextView!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    textColorResource
                )
            )
        }
        if (customerLayout != null) {
            customerLayout!!.setSelectColor(isSelect)
        }
    }

    companion object {

        const val DURATION_BASE = 6000
        /**
         * Default for the max width attribute, meaning no value was given.
         */
        const val DEF_VALUE = -1f

        /**
         * Text length that gets exactly DURATION_BASE in getDuration.
         */
        const val animationBaseLength = 10
    }

    init {
        val orientation = HORIZONTAL
        setOrientation(orientation)
        initAttrs(context, attrs)
    }

    private fun initAttrs(mContext: Context, attrs: AttributeSet?) {
        val ta =
            mContext.obtainStyledAttributes(attrs, com.sunmoonweather.mach.app.R.styleable.MarqueeView_Des)
        // Reads the first attribute of the styleable as a dimension in px, falling back to
        // DEF_VALUE when it is unset.
        mMaxWidth = ta.getDimension(0, DEF_VALUE)
        ta.recycle()
    }
}
