/*
 * Shows toasts with a custom inflated view, using the application context from BaseApplication.
 * The public helpers pick LENGTH_LONG or LENGTH_SHORT and pass either text or a string resource.
 * When text is given they pass -1 as resId, and the resource is used only when text is null.
 * showToast uses the default toast_view layout and system placement. showToastWithLayout also sets
 * gravity with zero offsets and can take another layout, which must contain a TextView with id
 * toast_msg. Both display through ToastCompat.show and swallow errors, and only
 * showToastWithLayout prints them.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import com.jess.arms.base.BaseApplication
import com.cyberia.sky.R

class ToastUtils2 {

    companion object {
        @JvmStatic fun cancel() {
        }

        @JvmStatic fun showLongRes(resId: Int) {
            showToast(BaseApplication.getContext(), null, Toast.LENGTH_LONG, resId)
        }

        @JvmStatic fun showShortRes(resId: Int) {
            showToast(BaseApplication.getContext(), null, Toast.LENGTH_SHORT, resId)
        }

        @JvmStatic fun showLong(text: String?) {
            showToast(BaseApplication.getContext(), text, Toast.LENGTH_LONG, -1)
        }

        @JvmStatic fun showLongCentered(text: String?) {
            showToastWithLayout(
                BaseApplication.getContext(), text, Toast.LENGTH_LONG, -1,
                Gravity.CENTER
            )
        }

        /**
         * layout is inflated in place of toast_view, so it has to contain a TextView with id
         * toast_msg.
         */
        @JvmStatic fun showLongWithLayout(text: String?, @IdRes layout: Int) {
            showToastWithLayout(
                BaseApplication.getContext(), text, Toast.LENGTH_LONG, -1,
                Gravity.CENTER, layout
            )
        }

        /**
         * gravity takes Gravity constants such as Gravity.TOP, applied with x and y offsets of 0.
         */
        @JvmStatic fun showLongGravity(text: String?, gravity: Int) {
            showToastWithLayout(BaseApplication.getContext(), text, Toast.LENGTH_LONG, -1, gravity)
        }

        @JvmStatic fun showShort(text: String?) {
            showToast(BaseApplication.getContext(), text, Toast.LENGTH_SHORT, -1)
        }

        @JvmStatic fun showShortCentered(text: String?) {
            showToastWithLayout(
                BaseApplication.getContext(), text, Toast.LENGTH_SHORT, -1,
                Gravity.CENTER
            )
        }

        @JvmStatic fun showShortWithLayout(text: String?, @IdRes layout: Int) {
            showToastWithLayout(
                BaseApplication.getContext(), text, Toast.LENGTH_SHORT, -1,
                Gravity.CENTER, layout
            )
        }

        /**
         * A null context shows nothing. If resId does not resolve, for example -1 with null text,
         * getString throws, the inner catch swallows it, and the toast shows the layout's own
         * text.
         */
        fun showToast(context: Context?, text: String?, duration: Int, resId: Int) {
            if (context != null) {
                try {
                    val inflate = LayoutInflater.from(context)
                    val layout = inflate.inflate(R.layout.toast_view, null)
                    val toastText = layout.findViewById<TextView>(R.id.toast_msg)
                    if (text != null) {
                        // The !! throws when the layout has no toast_msg. The outer catch swallows
                        // that and no toast is shown.
                        toastText!!.text = text
                    } else {
                        try {
                            toastText!!.text = context.getString(resId)
                        } catch (e: Exception) {
                        }
                    }
                    try {
                        val toast = Toast(context)
                        toast.setDuration(duration)
                        toast.view = layout
                        ToastCompat.show(toast)
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
            }
        }

        fun showToastWithLayout(
            context: Context?,
            text: String?,
            duration: Int,
            resId: Int,
            gravity: Int,
            layoutResource: Int = R.layout.toast_view
        ) {
            if (context != null) {
                // Holds a failure from either the inflate stage or the show stage so it can be
                // printed once after both blocks.
                var exception: Exception? = null
                try {
                    val inflate = LayoutInflater.from(context)
                    val layout = inflate.inflate(layoutResource, null)
                    val toastText = layout.findViewById<TextView>(R.id.toast_msg)
                    if (text != null) {
                        toastText!!.text = text
                    } else {
                        try {
                            toastText!!.text = context.getString(resId)
                        } catch (e: Exception) {
                        }
                    }
                    try {
                        val toast = Toast(context)
                        toast.setGravity(gravity, 0, 0)
                        toast.setDuration(duration)
                        toast.view = layout
                        ToastCompat.show(toast)
                        // Returning here on success skips the stack-trace printing below.
                        return
                    } catch (e: Exception) {
                        exception = e
                    }
                } catch (e: Exception) {
                    exception = e
                }
                if (exception != null) {
                    exception.printStackTrace()
                }
            }
        }
    }

}
