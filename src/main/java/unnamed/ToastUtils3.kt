/*
 * Shows custom-layout toasts using the context held by AppContextHolder2. Every public show method
 * feeds one of two private builders. Each builder inflates toastLayout, fills its toast_msg
 * TextView with the given text or, when text is null, a string resource, and hands a Toast with
 * that view to ToastCompat.show. Text-based calls pass -1 as the index. Inflation, resource and
 * show failures are caught, so a call either shows a toast or returns quietly.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.cyberia.sky.R

class ToastUtils3 {

    companion object {

        /**
         * Public and mutable so Java can swap the layout. Any replacement must contain a TextView
         * with id toast_msg; otherwise the !! throws, the catch returns, and no toast appears.
         */
        @JvmField
        var toastLayout: Int = R.layout.ts_lib_common_toast_view

        private fun showToast(
            context: Context?,
            text: String?,
            duration: Int,
            index: Int
        ) {

            if (context == null) {
                return
            }

            val localView: View? = try {
                LayoutInflater.from(context).inflate(toastLayout, null).apply {
                    val toastMsg = findViewById<TextView>(R.id.toast_msg)!!
                    if (null != text) {
                        toastMsg.text = text
                    } else {
                        // The resource index is used only when text is null. An invalid id such as
                        // -1 makes getString throw; the error is swallowed and the toast keeps the
                        // layout's own text.
                        try {
                            toastMsg.text = context.getString(index)
                        } catch (t: Exception) {
                            // nothing
                        }
                    }
                }
            } catch (t: Exception) {
                // Any inflation failure, including a missing toast_msg, ends the call without a
                // toast and, unlike the gravity builder, without logging.
                return
            }
            try {
                Toast(context).apply {
                    setDuration(duration)
                    setView(localView)
                    ToastCompat.show(this)
                }
            } catch (t: Exception) {
                // nothing
            }
        }

        //Gravity.TOP 在顶部，
        //Gravity.BOTTOM底部位置，
        //Gravity.CENTER
        //Gravity.CENTER_HORIZONTAL,
        //Gravity.CENTER_VERTICAL
        private fun showToastWithGravity(
            context: Context?,
            text: String?,
            duration: Int,
            index: Int,
            gravity: Int
        ) {

            if (context == null) {
                return
            }

            val localView: View? = try {
                LayoutInflater.from(context).inflate(toastLayout, null).apply {
                    val toastMsg = findViewById<TextView>(R.id.toast_msg)!!
                    if (null != text) {
                        toastMsg.text = text
                    } else {
                        try {
                            toastMsg.text = context.getString(index)
                        } catch (t: Exception) {
                            // nothing
                        }
                    }
                }
            } catch (t: Exception) {
                t.printStackTrace()
                return
            }
            try {
                Toast(context).apply {
                    // Both offsets are fixed at 0, so the toast sits exactly where the given
                    // gravity puts it.
                    setGravity(gravity, 0, 0) // 设置 toast 位置
                    setDuration(duration)
                    setView(localView)
                    ToastCompat.show(this)
                }
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        /**
         * The body is empty, so this does not cancel a toast that is already showing.
         */
        @JvmStatic
        fun dismiss() {
        }

        /**
         * The resource variants pass null text, so the index always goes through getString.
         */
        @JvmStatic
        fun showLongResource(index: Int) {
            showToast(
                AppContextHolder2.getInstance().context,
                null,
                Toast.LENGTH_LONG,
                index
            )
        }

        @JvmStatic
        fun showShortResource(index: Int) {
            showToast(
                AppContextHolder2.getInstance().context,
                null,
                Toast.LENGTH_SHORT,
                index
            )
        }

        @JvmStatic
        fun showLongText(text: String?) {
            showToast(
                AppContextHolder2.getInstance().context,
                text,
                Toast.LENGTH_LONG,
                -1
            )
        }

        //Gravity.TOP 在顶部，
        //Gravity.BOTTOM底部位置，
        //Gravity.CENTER
        //Gravity.CENTER_HORIZONTAL,
        //Gravity.CENTER_VERTICAL
        @JvmStatic
        fun showLongTextWithGravity(text: String?,gravity: Int) {
            showToastWithGravity(
                AppContextHolder2.getInstance().context,
                text,
                Toast.LENGTH_LONG,
                -1,gravity
            )
        }

        /**
         * show(String), showShort, info and the public showToast are aliases that all end in
         * showShortText; show(Int) maps to the short resource toast.
         */
        @JvmStatic
        fun show(text: String?) = showShortText(text)

        @JvmStatic
        fun show(index: Int) = showShortResource(index)

        @JvmStatic
        fun showShort(text: String?) = showShortText(text)

        @JvmStatic
        fun info(text: String?) = showShortText(text)

        /**
         * This one-argument showToast overloads the private four-argument builder; calls are
         * resolved by parameter count.
         */
        @JvmStatic
        fun showToast(text: String?) = showShortText(text)

        /**
         * helper and getHolder both return the companion itself, giving Java callers an object on
         * which to call the same methods.
         */
        @JvmStatic
        val helper: Companion
            get() = this

        @JvmStatic
        fun getHolder(): Companion = this

        @JvmStatic
        fun showShortText(text: String?) {
            showToast(
                AppContextHolder2.getInstance().context,
                text,
                Toast.LENGTH_SHORT,
                -1
            )
        }

        /**
         * Unlike showLongTextWithGravity, this always centers the toast and takes no gravity
         * argument.
         */
        @JvmStatic
        fun showShortTextWithGravity(text: String?) {
            showToastWithGravity(
                AppContextHolder2.getInstance().context,
                text,
                Toast.LENGTH_SHORT,
                -1,Gravity.CENTER
            )
        }

    }

}
