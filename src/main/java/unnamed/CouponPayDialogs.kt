/*
 * Builds three centered dialogs from layouts. Two pay-success variants differ only in layout and
 * show PriceBean.description parsed as HTML; the coupon dialog's confirm label depends on login.
 * Each show method returns quietly on a null activity. Otherwise it creates a
 * TsBaseCenterDialogLife, runs the enter animation on root_view, wires commit_button and
 * icon_close, calls setTouchOut(false), and shows. Every click handler records the view with
 * Tracker, dismisses, then calls the DialogCallback: commit_button leads to next and icon_close to
 * close.
 */
package unnamed

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.cyberia.sky.R
import com.service.user.bean.PriceBean

class CouponPayDialogs {
    companion object {
        @JvmStatic
        fun showPaySuccess199(
            context: FragmentActivity?,
            callback: DialogCallback,
            priceBean: PriceBean?
        ) {
            // With no activity nothing is shown and the callback is never called, so the caller
            // receives neither next nor close.
            if (context == null) return
            val life = TsBaseCenterDialogLife(
                context,
                R.layout.ly_dialog_coupons_pay_success_199
            )
            // The casts to TextView throw ClassCastException if tvDescription or commit_button in
            // the layout is another view type. A null priceBean passes null to Html.fromHtml.
            AnimationUtil.startDialogEnterAnimation(context, life.getChildView(R.id.root_view))
            (life.getChildView(R.id.tvDescription) as TextView).text =
                Html.fromHtml(priceBean?.description)
            (life.getChildView(R.id.commit_button) as TextView).setOnClickListener { onPaySuccess199Confirm(life, callback, it) }
            life.getChildView(R.id.icon_close).setOnClickListener { onPaySuccess199Close(life, callback, it) }
            life.setTouchOut(false)
            life.show()
        }

        @JvmStatic
        fun showPaySuccess99(
            context: FragmentActivity?,
            callback: DialogCallback,
            priceBean: PriceBean?
        ) {
            if (context == null) return
            val life = TsBaseCenterDialogLife(context, R.layout.ly_dialog_coupons_pay_success_99)
            AnimationUtil.startDialogEnterAnimation(context, life.getChildView(R.id.root_view))
            (life.getChildView(R.id.tvDescription) as TextView).text =
                Html.fromHtml(priceBean?.description)
            (life.getChildView(R.id.commit_button) as TextView).setOnClickListener { onPaySuccess99Confirm(life, callback, it) }
            life.getChildView(R.id.icon_close).setOnClickListener { onPaySuccess99Close(life, callback, it) }
            life.setTouchOut(false)
            life.show()
        }

        @JvmStatic
        fun showCouponDialog(
            context: FragmentActivity?,
            hasLogin: Boolean,
            callback: DialogCallback
        ) {
            if (context == null) return
            val life = TsBaseCenterDialogLife(context, R.layout.ly_dialog_coupons)
            val confirmBtn = life.getChildView(R.id.commit_button) as TextView
            // Only the label changes with hasLogin. Both labels lead to callback.next, so any
            // login step is left to the caller.
            if (hasLogin) {
                confirmBtn.text = "立即使用"
            } else {
                confirmBtn.text = "登录并使用"
            }
            AnimationUtil.startDialogEnterAnimation(context, life.getChildView(R.id.root_view))
            confirmBtn.setOnClickListener { onCouponConfirm(life, callback, it) }
            life.getChildView(R.id.icon_close).setOnClickListener { onCouponClose(life, callback, it) }
            life.setTouchOut(false)
            life.show()
        }

        /**
         * Dismiss is called before the callback, so anything the callback opens comes after this
         * dialog's dismiss call.
         */
        private fun onPaySuccess199Confirm(
            life: TsBaseCenterDialogLife,
            callback: DialogCallback,
            view: View
        ) {
            Tracker.onClick(view)
            life.dismiss()
            callback.next()
        }

        private fun onPaySuccess199Close(
            life: TsBaseCenterDialogLife,
            callback: DialogCallback,
            view: View
        ) {
            Tracker.onClick(view)
            life.dismiss()
            callback.close()
        }

        private fun onPaySuccess99Confirm(
            life: TsBaseCenterDialogLife,
            callback: DialogCallback,
            view: View
        ) {
            Tracker.onClick(view)
            life.dismiss()
            callback.next()
        }

        private fun onPaySuccess99Close(
            life: TsBaseCenterDialogLife,
            callback: DialogCallback,
            view: View
        ) {
            Tracker.onClick(view)
            life.dismiss()
            callback.close()
        }

        private fun onCouponConfirm(
            life: TsBaseCenterDialogLife,
            callback: DialogCallback,
            view: View
        ) {
            Tracker.onClick(view)
            life.dismiss()
            callback.next()
        }

        private fun onCouponClose(
            life: TsBaseCenterDialogLife,
            callback: DialogCallback,
            view: View
        ) {
            Tracker.onClick(view)
            life.dismiss()
            callback.close()
        }
    }

    /**
     * Only the two buttons call it: next from commit_button, close from icon_close.
     */
    interface DialogCallback {
        fun close()
        fun next()
    }
}
