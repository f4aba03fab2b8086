/*
 * Builds rounded, press-aware backgrounds by pairing a pressed and a default GradientDrawable in a
 * StateListDrawable and assigning it to the view. Both helpers take the 24dp corner radius from
 * the OsRegularConfig singleton. The default helper takes its colours from the singleton, while
 * the colour helper resolves caller-supplied colour resource ids through the singleton's context.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.jalriria.component.regular.OsRegularConfig
import com.cyberia.sky.R

/**
 * 视图背景工具类
 */
class ViewBackgroundUtils {
    companion object {
        /**
         * 设置默认背景
         */
        @JvmStatic
        fun applyDefaultBackground(view: View) {
            val stateDrawable = StateListDrawable()

            val pressedDrawable = GradientDrawable().apply {
                setColor(OsRegularConfig.getInstance().getPressedColor())
                cornerRadius = OsRegularConfig.getInstance().getDimension(R.dimen.regular_dp_24)
            }

            val defaultDrawable = GradientDrawable().apply {
                setColor(OsRegularConfig.getInstance().getNormalColor())
                cornerRadius = OsRegularConfig.getInstance().getDimension(R.dimen.regular_dp_24)
            }

            // The pressed entry must be added before the empty state set, because
            // StateListDrawable uses the first matching entry and an empty set matches every
            // state.
            stateDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            stateDrawable.addState(intArrayOf(), defaultDrawable)

            view.background = stateDrawable
        }

        /**
         * 彩色背景
         */
        @JvmStatic
        fun applyColorBackground(
            view: View, cancelNormalColor: Int, cancelPressColor: Int
        ) {
            // 创建状态选择器
            val stateDrawable = StateListDrawable()


            // 创建按压状态的Drawable
            val pressedDrawable = GradientDrawable().apply {
                // cancelPressColor and cancelNormalColor are colour resource ids, not colour
                // values, since ContextCompat.getColor resolves them against the config context.
                setColor(ContextCompat.getColor(OsRegularConfig.getInstance().getContext(), cancelPressColor))
                cornerRadius = OsRegularConfig.getInstance().getDimension(R.dimen.regular_dp_24)
            }

            // 创建默认状态的Drawable
            val defaultDrawable = GradientDrawable().apply {
                setColor(
                    ContextCompat.getColor(
                        OsRegularConfig.getInstance().getContext(), cancelNormalColor
                    )
                )
                cornerRadius = OsRegularConfig.getInstance().getDimension(R.dimen.regular_dp_24)
            }

            // 添加状态到选择器
            stateDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            // Added last as the catch-all, so any non-pressed state shows the normal colour.
            stateDrawable.addState(intArrayOf(), defaultDrawable)

            // 设置背景
            view.background = stateDrawable
        }
    }
}
