package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyberia.sky.R

/**
 * Makes the 《用户协议》 and 《隐私政策》 phrases of a TextView's text clickable: a tap on the user
 * agreement calls onShow, a tap on the privacy policy calls onHide.
 */
object ProtocolTextHelper {
    @JvmStatic
    fun bind(view: TextView?, callback: Resumable?) {
        if (view == null) return
        val text = view.text.toString()
        val spannable = SpannableString(text)
        link(spannable, text, view.context.getString(R.string.regular_protocal), view) { callback?.onShow() }
        link(spannable, text, view.context.getString(R.string.regular_policy), view) { callback?.onHide() }
        view.text = spannable
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun link(spannable: SpannableString, text: String, phrase: String, view: TextView, onClick: () -> Unit) {
        val start = text.indexOf(phrase)
        if (start < 0) return
        val color = ContextCompat.getColor(view.context, R.color.regular_highlight_hint)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
