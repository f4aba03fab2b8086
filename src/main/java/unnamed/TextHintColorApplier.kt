/*
 * Applies the color state list that the current theme resolves for the attribute id in type as a
 * TextView's hint color. Views that are not TextViews are skipped, a null color leaves the hint
 * unchanged, and any Throwable is swallowed.
 */
package unnamed

import android.view.View
import android.widget.TextView

/**
 * 文本提示色（hint）着色器。
 * @param type 主题中的 attr 资源 id
 */
class TextHintColorApplier(val type: Int) : ViewStyler {
    override fun apply(view: View) {
        if (view is TextView) {
            try {
                val context = view.context
                val typedArray = context.theme.obtainStyledAttributes(intArrayOf(type))
                val colorStateList = typedArray.getColorStateList(typedArray.getIndex(0))
                if (colorStateList != null) {
                    view.setHintTextColor(colorStateList)
                }
                typedArray.recycle()
            } catch (e: Throwable) {

            }
        }
    }
}
