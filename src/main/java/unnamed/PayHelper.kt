package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.cyberia.sky.wxapi.WeChatFactory
import com.module.core.user.activity.LyLoginActivity
import com.service.user.UserService
import com.service.user.bean.OsUserCenter
import com.service.user.bean.PayExtraBean
import com.service.user.bean.PriceBean

/**
 * The red-packet page's way to the user module: login, the VIP page, customer service and paying
 * for a price through the user service (which ends unpaid unless the pay app answers paid).
 */
class PayHelper private constructor() {

    fun interface LoginResult {
        fun onResult(result: Boolean)
    }

    private val userService: UserService?
        get() = ServiceLocator.getInstance().getService(UserService::class.java)

    fun openVip(context: Context, fromRedPacket: Boolean) {
        (context as? ComponentActivity)?.let { userService?.showVipPage(it) }
    }

    fun openService(context: Context, url: String, owner: Any?) {
        WeChatFactory.openCustomerServiceChatWithUrl(context, url, owner as? LifecycleOwner ?: return)
    }

    /** Whether a user is logged in. */
    fun checkLogin(callback: LoginResult) {
        callback.onResult(OsUserCenter.getInstance().isLogin)
    }

    fun openLogin(context: Context, fromSource: String) {
        AppState.loginInProgress = true
        val intent = Intent(context, LyLoginActivity::class.java)
        intent.putExtras(Bundle().apply { putString("login_form_source", fromSource) })
        context.startActivity(intent)
    }

    /** The pay type offered first: WeChat ("1"). */
    fun getPayChannel(context: Context): String = "1"

    fun pay(context: Context, payType: String, priceBean: PriceBean?, extra: PayExtraBean, requestCode: Int, listener: PayResultListener) {
        val activity = context as? ComponentActivity ?: return
        userService?.showPriceDialog(activity, payType, priceBean ?: return, extra, requestCode) { listener.onPayResult(it) }
    }

    companion object {
        private val instance = PayHelper()

        @JvmStatic
        fun getInstance(): PayHelper = instance
    }
}
