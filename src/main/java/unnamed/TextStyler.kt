/*
 * Applies a foreground color, and optionally bold, to one character range of a string before
 * setting it on a TextView. setStyledText takes the range directly, while highlightText finds it
 * as the first literal occurrence of a substring. In both methods, any exception while building
 * the spans falls back to showing the unstyled text.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * 动态配置TextView文本样式的工具类
 * 支持：局部文本颜色动态识别和设置，支持加粗
 * 适用于需要对TextView中特定文本进行动态样式设置的场景
 */
class TextStyler private constructor() {
    companion object {

        /**
         * start is inclusive and end exclusive; for example, content "Temp 25°C" with start 5 and
         * end 9 colors "25°C". A range outside the text makes setSpan throw, and the catch then
         * shows the content plain.
         */
        @JvmStatic
        fun setStyledText(@NonNull textView: TextView, @Nullable content: String?, start: Int, end: Int, colorRes: Int, isBold: Boolean) {
            try {
                val styledText = SpannableStringBuilder(content)
                if (isBold) {
                    styledText.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // colorRes is a resource id resolved through the TextView's context; an unknown id
                // throws Resources.NotFoundException, which the catch handles.
                styledText.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, colorRes)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = styledText
            } catch (e: Exception) {
                textView.text = content
            }
        }


        /**
         * 高亮显示文本
         *
         * @param textView   要设置的TextView
         * @param content    要显示的文本
         * @param regExp     要高亮显示的文本，为空则不高亮显示
         * @param colorRes   高亮显示文本的颜色
         * @param isBold     是否加粗
         */
        @JvmStatic
        fun highlightText(@NonNull textView: TextView, @NonNull content: String, @NonNull regExp: String, colorRes: Int, isBold: Boolean) {
            try {
                val styledText = SpannableStringBuilder(content)
                var start = 0
                var end = 0
                // If either string is empty, the range stays 0..0, and a zero-length
                // SPAN_EXCLUSIVE_EXCLUSIVE span makes setSpan throw, so the plain text is shown.
                if (!TextUtils.isEmpty(regExp) && !TextUtils.isEmpty(content)) {
                    // indexOf does a literal search for the first match only. For example, "Rain
                    // today" with "today" gives start 5 and end 10. If there is no match, start is
                    // -1, setSpan throws, and the plain text is shown.
                    start = content.indexOf(regExp)
                    end = start + regExp.length
                }
                if (isBold) {
                    styledText.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                styledText.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, colorRes)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = styledText
            } catch (e: Exception) {
                textView.text = content
            }
        }

    }
}
