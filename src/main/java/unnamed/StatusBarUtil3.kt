/*
 * Makes the status bar transparent and adds a view of status-bar height to the activity's content
 * container. That view is filled with either a given color or black at a given alpha. Both
 * setTranslucent entry points follow the same order: clear the bar, add or reuse that view (found
 * by TRANSLUCENT_VIEW_ID), then push needOffsetView down once. A view tag records the offset so it
 * is never applied twice.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.cyberia.sky.R
import kotlin.jvm.JvmStatic

object StatusBarUtil3 {
    /**
     * 透明度
     */
    private const val DEFAULT_ALPHA_VALUE = 112

    /**
     * fake view ID
     */
    private val FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view

    /**
     * 透明 view ID
     */
    private val TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view

    /**
     * offset的避免重复
     */
    private const val OFFSET_APPLIED_TAG_KEY = -123

    @JvmStatic
    fun setTranslucentForView(activity: Activity, color: Int, needOffsetView: View?) {
        // Below API 19 nothing is changed.
        if (Build.VERSION.SDK_INT < 19) return
        setTransparentStatusBar(activity)
        addColorStatusBarView(activity, color)
        if (needOffsetView != null) { //如果View已经被offset过就return
            // Repeated calls would otherwise stack the margin. For example, a topMargin of 16 px
            // with a 63 px status bar becomes 79 px; the next call sees the tag and returns.
            val alreadyOffset = needOffsetView.getTag(OFFSET_APPLIED_TAG_KEY) as Boolean?
            if (alreadyOffset != null && alreadyOffset) return
            // The view's layoutParams must be MarginLayoutParams; any other type throws
            // ClassCastException.
            val layoutParams = needOffsetView.layoutParams as ViewGroup.MarginLayoutParams
            val margin = layoutParams.topMargin
            layoutParams.setMargins(layoutParams.leftMargin,
                margin + getStatusBarHeight(activity),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            needOffsetView.setTag(OFFSET_APPLIED_TAG_KEY, true)
        }
    }

    fun addColorStatusBarView(activity: Activity, color: Int) {
        val decorView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Looking the view up by ID lets repeated calls recolor one view, and re-show it if it was
        // GONE, instead of adding another.
        val fakeStatusBarView = decorView.findViewById<View>(TRANSLUCENT_VIEW_ID)
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.visibility == View.GONE) {
                fakeStatusBarView.visibility = View.VISIBLE
            }
            fakeStatusBarView.setBackgroundColor(color)
        } else {
            // addView appends at the end of the container's children, so the new view is the
            // container's last child.
            decorView.addView(createColorView(activity, color))
        }
    }

    fun addAlphaStatusBarView(
        activity: Activity,
        @IntRange(from = 0, to = 255) statusBarAlpha: Int
    ) {
        val decorView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val fakeStatusBarView = decorView.findViewById<View>(TRANSLUCENT_VIEW_ID)
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.visibility == View.GONE) {
                fakeStatusBarView.visibility = View.VISIBLE
            }
            // The alpha becomes black with that opacity; for example, 128 gives 0x80000000,
            // half-transparent black.
            fakeStatusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
        } else {
            decorView.addView(createAlphaView(activity, statusBarAlpha))
        }
    }

    fun createColorView(activity: Activity, color: Int): View {
        val statusBarView = View(activity)
        // The view's width fills the parent and its height equals the system status bar height, so
        // it covers just the bar's strip.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity)
        )
        statusBarView.layoutParams = params
        statusBarView.setBackgroundColor(color)
        statusBarView.id = TRANSLUCENT_VIEW_ID
        return statusBarView
    }

    fun createAlphaView(activity: Activity, alpha: Int): View {
        val statusBarView = View(activity)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity)
        )
        statusBarView.layoutParams = params
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        statusBarView.id = TRANSLUCENT_VIEW_ID
        return statusBarView
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    fun setTranslucentForImageViewAlpha(
        activity: Activity,
        @IntRange(from = 0, to = 255) statusBarAlpha: Int,
        needOffsetView: View?
    ) {
        if (Build.VERSION.SDK_INT < 19) return
        setTransparentStatusBar(activity)
        addAlphaStatusBarView(activity, statusBarAlpha)
        if (needOffsetView != null) {
            val alreadyOffset = needOffsetView.getTag(OFFSET_APPLIED_TAG_KEY) as Boolean?
            if (alreadyOffset == true) return
            val layoutParams = needOffsetView.layoutParams as ViewGroup.MarginLayoutParams
            val margin = layoutParams.topMargin
            layoutParams.setMargins(layoutParams.leftMargin,
                margin + getStatusBarHeight(activity),
                layoutParams.rightMargin,
                layoutParams.bottomMargin)
            needOffsetView.setTag(OFFSET_APPLIED_TAG_KEY, true)
        }
    }

    fun setTransparentStatusBar(activity: Activity) {
        // On API 21 and up, the bar color becomes transparent and the layout flags let content
        // draw beneath the bar. API 19–20 have no statusBarColor, so the translucent-status window
        // flag is used there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = Color.TRANSPARENT
            val decorView = activity.window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.window
                .setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
        }
    }
}
