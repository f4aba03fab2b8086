/*
 * Runs a coupon claim flow from a single shared activity reference. The flow checks the token
 * first. If the token is valid, it claims the coupon and shows the logged-in success dialog, whose
 * button opens the pay step. If the token is invalid, it shows the logged-out dialog, whose button
 * starts login and then claims again, going straight to the pay step. The pay step either notifies
 * the end callback after a delay or opens the pay center. A refused claim or a failed login only
 * shows a toast.
 */
package com.module.core.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.component.statistic.helper.LyStatisticHelper
import com.module.core.pay.activity.LyPayCenterActivity
import com.module.core.user.activity.LyLoginActivity
import com.module.core.util.LyLoginEventObserver
import com.module.core.util.LyUserRequest
import com.service.user.event.OsLoginEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppScope
import unnamed.CouponPayDialogs
import unnamed.LoginCallback
import unnamed.Logger
import unnamed.ToastUtils3

class LyCouponsHelper {

    interface EndCallback {
        fun end()
    }

    companion object {

        /**
         * Shared by every flow and read after each async step, so by then it may be null or belong
         * to a newer call.
         */
        private var currentActivity: FragmentActivity? = null
        private var tag: String = "XtDialogCouponsHelper"

        @JvmStatic
        fun show(activity: FragmentActivity) {
            showWithCallback(activity, null)
        }

        @JvmStatic
        fun showWithCallback(activity: FragmentActivity, endCallback: EndCallback?) {
            // Later async steps read this field, so each call replaces the activity used by any
            // flow still in progress. It is cleared when that activity is destroyed.
            currentActivity = activity
            // The identity check stops an older activity's destroy event from clearing a newer
            // activity stored by a later call.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && currentActivity === activity) {
                    currentActivity = null
                }
            })
            LyUserRequest.checkToken {
                onRequestResult(endCallback, it)
            }
        }

        /**
         * True means the token is valid, so the claim runs at once. False shows the logged-out
         * dialog before any claim.
         */
        private fun onRequestResult(endCallback: EndCallback?, it: Boolean) {
            if (it) {
                checkLoginState(true, endCallback)
            } else {
                showCouponsDialog(false, endCallback)
            }
        }

        /**
         * needDialog is passed on as hasLogin. True (valid token) leads to the success dialog.
         * False (after a fresh login) skips the dialog and goes to the pay step.
         */
        private fun checkLoginState(needDialog: Boolean, endCallback: EndCallback?) {
            LyUserRequest.requestCoupons {
                onCouponsClaimed(needDialog, endCallback, it)
            }
        }

        private fun onCouponsClaimed(hasLogin: Boolean, endCallback: EndCallback?, it: Boolean) {
            if (it) {
                if (hasLogin) {
                    showCouponsDialog(true, endCallback)
                } else {
                    gotoPayPage(1, endCallback)
                }
            } else {
                // A false claim result is shown as already claimed, and the end callback is never
                // invoked on this path.
                ToastUtils3.showShortText("您已经领取过啦,每人限领取1次哦")
            }
        }

        private fun showCouponsDialog(hasLogin: Boolean, endCallback: EndCallback?) {
            if (hasLogin) {
                LyStatisticHelper.huaFeiEntryShow("领取成功弹窗")
            } else {
                LyStatisticHelper.huaFeiEntryShow("领取成功弹窗-未登录")
            }
            val listener: CouponPayDialogs.DialogCallback =
                createCouponDialogListener(hasLogin, endCallback)
            CouponPayDialogs.showCouponDialog(
                currentActivity,
                hasLogin,
                listener
            )
        }

        private fun createCouponDialogListener(
            hasLogin: Boolean,
            endCallback: EndCallback?
        ): CouponPayDialogs.DialogCallback {

            return object : CouponPayDialogs.DialogCallback {
                /**
                 * Closing only records statistics. The flow stops here without calling the end
                 * callback.
                 */
                override fun close() {
                    Logger.instance.debug(tag, "showCouponsDialog:close")
                    if (hasLogin) {
                        LyStatisticHelper.huaFeiEntryClick("领取成功弹窗", "关闭按钮")
                    } else {
                        LyStatisticHelper.huaFeiEntryClick("领取成功弹窗-未登录", "关闭按钮")
                    }
                }

                override fun next() {
                    if (hasLogin) {
                        LyStatisticHelper.huaFeiEntryClick("领取成功弹窗", "立即使用")
                        gotoPayPage(1, endCallback)
                    } else {
                        LyStatisticHelper.huaFeiEntryClick("领取成功弹窗-未登录", "登录并使用")
                        loginAndClaim(endCallback)
                    }
                }
            }
        }

        private fun loginAndClaim(endCallback: EndCallback?) {
            // With no activity there is nothing to start login from, so the flow ends without any
            // message.
            if (currentActivity == null) return

            loginWithObserver(currentActivity!!, "state_home_coupons") {
                onLoginResult(endCallback, it)
            }
        }

        /**
         * A null event, or one whose flag is false, counts as a failed login.
         */
        private fun onLoginResult(endCallback: EndCallback?, it: OsLoginEvent?) {
            if ((it != null) && it.flag) {
                checkLoginState(false, endCallback)
            } else {
                ToastUtils3.showShortText("很抱歉！登录未成功，领取失败")
            }
        }

        fun loginWithObserver(
            activity: ComponentActivity, loginSource: String,
            callback: LoginCallback
        ) {
            // The observer is built from the activity, callback and source before the login page
            // opens. No reference to it is kept here.
            LyLoginEventObserver(activity, callback, loginSource)
            gotoLoginPage(activity, loginSource)
        }

        fun gotoLoginPage(context: Context, fromSource: String?) {
            val intent = Intent(context, LyLoginActivity::class.java)
            val bundle = Bundle()
            // A null source is stored under the key as a null string.
            bundle.putString("login_form_source", fromSource)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * type is stored under key_pay_page. Every call in this class passes 1.
         */
        private fun gotoPayPage(type: Int, endCallback: EndCallback?) {
            if (endCallback != null) {
                // With a callback, notify it after a short delay instead of opening the pay page
                AppScope.launch {
                    // Runs in AppScope rather than any activity scope, so it does not depend on
                    // currentActivity.
                    delay(1000L)
                    endCallback.end()
                }
            } else {
                // Does nothing if the activity was destroyed while the flow was running.
                currentActivity?.let {
                    val intent = Intent(it, LyPayCenterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("key_pay_page", type)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
    }
}
