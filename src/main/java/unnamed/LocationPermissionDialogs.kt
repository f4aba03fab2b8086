/*
 * Builds and shows centred dialogs for the location permission, for big-image prompts and for a
 * missing network or GPS, all as companion functions. The two big-image builders pick a
 * lifecycle-aware dialog when the context is a FragmentActivity and a plain one otherwise. They
 * fill the views from the channel, from config flags or from a DialogBean, then show the dialog.
 * showLocationDialog is the entry point for connectivity checks: it throttles through the shared
 * lastShowTime, checks the network before GPS and hands off to the matching builder. Button clicks
 * in those dialogs go through private handlers that track the click, drop fast repeats, dismiss
 * the dialog and then notify the listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseCenterDialog
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.cyberia.sky.R

class LocationPermissionDialogs {
    companion object {

        /**
         * Wall-clock millis of the last call that isRecentlyShown let through. It is shared by
         * every caller in the process and starts at 0, so the first call gets a huge difference
         * and is not throttled.
         */
        var lastShowTime: Long = 0

        /**
         * Shows the location-permission variant and returns the dialog that is already showing, so
         * the caller can keep it and dismiss it later.
         */
        @JvmStatic
        fun showBigImageLocationDialog(context: Context?, dialogBean: DialogBean): Dialog {
            var dialog: TsBaseCenterDialog
            // A FragmentActivity gets TsBaseCenterDialogLife and any other context gets the plain
            // base dialog; a null context fails at the !! in the else branch.
            if (context is FragmentActivity) {
                dialog = TsBaseCenterDialogLife(
                    context,
                    R.layout.ly_dialog_regular_big_image_location
                )
            } else {
                dialog = TsBaseCenterDialog(context!!, R.layout.ly_dialog_regular_big_image_location)
            }
            val iconResView = dialog.getChildView(R.id.iv_dialog_top) as ImageView
            // The phone illustration depends on the distribution channel
            val channel: String = ChannelUtils.getCachedChannel()
            // The checks run in order and use contains, so a channel string that holds more than
            // one key takes the first match, and one that matches none falls to the default image.
            if (channel.contains("xiaomi")) {
                iconResView.setImageResource(R.mipmap.ly_regular_icon_phone1)
            } else if (channel.contains("oppo")) {
                iconResView.setImageResource(R.mipmap.ly_regular_icon_phone3)
            } else if (channel.contains("vivo")) {
                iconResView.setImageResource(R.mipmap.ly_regular_icon_phone4)
            } else if (channel.contains("huawei")) {
                iconResView.setImageResource(R.mipmap.ly_regular_icon_phone2)
            } else if (channel.contains("honor")) {
                iconResView.setImageResource(R.mipmap.ly_regular_icon_phone5)
            } else {
                iconResView.setImageResource(R.mipmap.ly_regular_icon_phone)
            }
            val highTips = dialog.getChildView(R.id.tv_dialog_high_tips) as TextView
            // isBlk wins over isAtbDisabled; the short title appears only when both flags are
            // false.
            highTips.text = if (ConfigHelper.isBlk()) {
                "希望获取您的定位权限"
            } else {
                if (ConfigHelper.isAtbDisabled()) "希望获取您的位置权限" else "位置权限"
            }
            val highTips2 = dialog.getChildView(R.id.tv_dialog_high_tips2) as TextView
            // The two texts differ only by the trailing full stop, chosen by isCln.
            highTips2.text = if (ConfigHelper.isCln()) {
                "示例应用希望获取您的位置，用于提供所在地的准确天气。"
            } else {
                "示例应用希望获取您的位置，用于提供所在地的准确天气"
            }
            dialog.setTouchOut(false)
            dialog.show()
            return dialog
        }

        /**
         * Unlike the location variant, every view here is filled from dialogBean. Each part is
         * skipped when its field is 0 or empty, so the layout's own default stays in place.
         */
        @JvmStatic
        fun showBigImageDialog(context: Context?, dialogBean: DialogBean): Dialog {
            var dialog: TsBaseCenterDialog
            if (context is FragmentActivity) {
                dialog = TsBaseCenterDialogLife(
                    context,
                    R.layout.ly_dialog_regular_big_image
                )
            } else {
                dialog = TsBaseCenterDialog(context!!, R.layout.ly_dialog_regular_big_image)
            }

            if (dialogBean.iconResId != 0) {
                val iconResView = dialog.getChildView(R.id.iv_dialog_top) as ImageView
                iconResView.setImageResource(dialogBean.iconResId)
            }
            if (!TextUtils.isEmpty(dialogBean.title)) {
                val titleView = dialog.getChildView(R.id.tv_dialog_title) as TextView
                titleView.text = dialogBean.title
            }
            // Only the highlight part is coloured. A null suffix becomes an empty string, so the
            // template never inserts the text null after the highlight.
            if (!TextUtils.isEmpty(dialogBean.highlightText)) {
                val tipsView = dialog.getChildView(R.id.tv_dialog_high_tips) as TextView
                val highlightText: String = dialogBean.highlightText
                val suffixText =
                    if (dialogBean.suffixText == null) "" else dialogBean.suffixText
                val fullText = "$highlightText$suffixText"

                val ss: SpannableString = SpannableString(fullText)
                // fullText begins with highlightText, so this is always 0. Highlight "AB" with suffix
                // "cd" colours the range [0, 2).
                val strIndex: Int = ss.indexOf(highlightText)
                // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the range takes the
                // colour, while text appended at its end does not.
                val color = Color.parseColor("#FF0C0C")
                ss.setSpan(
                    ForegroundColorSpan(color),
                    strIndex,
                    strIndex + highlightText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tipsView.text = ss
            }
            dialog.setTouchOut(false)
            dialog.show()
            return dialog
        }

        // True when called again within a second of the last recorded call
        fun isRecentlyShown(): Boolean {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastShowTime
            // This both checks and records: only a call that returns false stores the current
            // time. Example: last at 5000, a call at 5400 gives a diff of 400 and true, and
            // lastShowTime stays 5000. A call at 6000 gives 1000, returns false and stores 6000. A
            // diff of 0, or a clock that went backwards, also returns false and records the new
            // time.
            return if (timeDiff in 1..999) {
                true
            } else {
                lastShowTime = currentTime
                false
            }
        }

        /**
         * Returns null when throttled, when no dialog is needed, or after showing the GPS dialog;
         * only the no-network dialog is returned to the caller.
         */
        @JvmStatic
        fun showLocationDialog(
            context: Context?,
            noAttentionCity: Boolean?,
            retryNetWork: Boolean?,
            retryGps: Boolean?,
            callback: LocationDialogListener?
        ): TsBaseCenterDialog? {
            if (isRecentlyShown()) {
                return null
            }

            // The network is checked first, so with both network and GPS off only the no-network
            // dialog appears, and the GPS check is not reached in that call.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return showNoNetworkDialog(context, retryNetWork, callback)
            }
            if (!GpsUtils.isGpsEnabled(context)) {
                showNoGpsDialog(context, noAttentionCity, retryGps, callback)
            }
            return null
        }

        /**
         * When retry is true, the OK button is hidden and cancel becomes the blue primary button.
         * Otherwise OK is shown and cancel stays a transparent, muted text button.
         */
        @JvmStatic
        fun showNoGpsDialog(
            context: Context?,
            noAttentionCity: Boolean?,
            retry: Boolean?,
            callback: LocationDialogListener?
        ): TsBaseCenterDialog {
            val dialog = TsBaseCenterDialog(context!!, R.layout.ly_dialog_regular_location_no_gps)
            val tvCancel = dialog.getChildView(R.id.tv_dialog_cancel) as TextView
            if (retry == true) {
                dialog.getChildView(R.id.tv_dialog_ok).visibility = View.GONE
                tvCancel.setBackgroundResource(R.drawable.ts_bg_dialog_button_blue)
                tvCancel.setTextColor(context.resources.getColor(R.color.white))
            } else {
                dialog.getChildView(R.id.tv_dialog_ok).visibility = View.VISIBLE
                tvCancel.setBackgroundResource(R.color.transparent)
                tvCancel.setTextColor(context.resources.getColor(R.color.app_theme_text_third_level))
            }
            dialog.getChildView(R.id.tv_dialog_ok).setOnClickListener {
                onNoGpsOkClick(
                    dialog,
                    callback,
                    it
                )
            }
            // noAttentionCity changes only the cancel label; both labels lead to the same cancel
            // handler and clickCancel.
            if (noAttentionCity == true) {
                tvCancel.text = "手动添加城市"
            } else {
                tvCancel.text = "我知道了"
            }
            tvCancel.setOnClickListener { onNoGpsCancelClick(dialog, callback, it) }
            dialog.setTouchOut(false)
            dialog.setCancel(false)
            dialog.show()
            return dialog
        }

        /**
         * Uses the same retry-driven layout switch as showNoGpsDialog, but OK leads to onRetry
         * instead of onConfirm, and the cancel label comes from the layout.
         */
        @JvmStatic
        fun showNoNetworkDialog(
            context: Context?,
            retry: Boolean?,
            callback: LocationDialogListener?
        ): TsBaseCenterDialog {
            val dialog = TsBaseCenterDialog(context!!, R.layout.ly_dialog_regular_location_no_network)
            val tvCancel = dialog.getChildView(R.id.tv_dialog_cancel) as TextView
            if (retry == true) {
                dialog.getChildView(R.id.tv_dialog_ok).visibility = View.GONE
                tvCancel.setBackgroundResource(R.drawable.ts_bg_dialog_button_blue)
                tvCancel.setTextColor(context.resources.getColor(R.color.white))
            } else {
                dialog.getChildView(R.id.tv_dialog_ok).visibility = View.VISIBLE
                tvCancel.setBackgroundResource(R.color.transparent)
                tvCancel.setTextColor(context.resources.getColor(R.color.app_theme_text_third_level))
            }
            dialog.getChildView(R.id.tv_dialog_ok).setOnClickListener {
                onNoNetworkOkClick(
                    dialog,
                    callback,
                    it
                )
            }
            dialog.getChildView(R.id.tv_dialog_cancel).setOnClickListener {
                onNoNetworkCancelClick(
                    dialog,
                    callback,
                    it
                )
            }
            dialog.setTouchOut(false)
            dialog.setCancel(false)
            dialog.show()
            return dialog
        }

        /**
         * Each handler records the click with Tracker first, so a fast repeat that ClickGuard
         * drops is still tracked. Only an accepted click dismisses the dialog and then calls the
         * listener; a null listener just skips the call.
         */
        private fun onNoGpsOkClick(dialog: TsBaseCenterDialog, callback: LocationDialogListener?, view: View?) {
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) return
            dialog.dismiss()
            callback?.onConfirm()
        }

        private fun onNoGpsCancelClick(dialog: TsBaseCenterDialog, callback: LocationDialogListener?, view: View?) {
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) return
            dialog.dismiss()
            callback?.clickCancel()
        }

        /**
         * OK in the no-network dialog asks the listener to retry rather than to confirm.
         */
        private fun onNoNetworkOkClick(dialog: TsBaseCenterDialog, callback: LocationDialogListener?, view: View?) {
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) return
            dialog.dismiss()
            callback?.onRetry()
        }

        private fun onNoNetworkCancelClick(dialog: TsBaseCenterDialog, callback: LocationDialogListener?, view: View?) {
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) return
            dialog.dismiss()
            callback?.clickCancel()
        }
    }
}
