package unnamed

import android.content.Context
import com.comm.common_sdk.base.http.ApiManage
import com.jess.arms.integration.AppManager

/**
 * The pages' rule and agreement links (the user agreement, the privacy policy, the activity rules
 * of the phone-bill and coupon pages, opened as web pages) and the pay channels the config allows.
 */
class ActivityRuleDialog private constructor() {

    fun openProtocol() = open(ProtocolPageLauncher.USER_AGREEMENT_URL)

    fun openUserAgreement() = openProtocol()

    fun openPolicy() = open(WebUrlConstants.PRIVACY_POLICY_URL)

    fun openPrivacyPolicy() = openPolicy()

    /** True while a WeChat auth request is already under way (AppFlags.enabled). */
    fun isIntercepted(): Boolean = AppFlags.enabled

    fun isWechatAuthUnderWay(): Boolean = isIntercepted()

    /** The rules of my orders. */
    fun show() = open(ApiManage.h5Url + "/rule/order")

    /** The rules of the phone-bill top-up page. */
    fun show(context: Context?) = open(ApiManage.h5Url + "/rule/huafei", context)

    fun showRuleDialog19(context: Context?) = open(ApiManage.h5Url + "/rule/coupon19", context)

    fun showRuleDialog9(context: Context?) = open(ApiManage.h5Url + "/rule/coupon9", context)

    /** The VIP pay page was closed: the next AppFlags-guarded request may go ahead. */
    fun onPayPageClosed() {
        AppFlags.enabled = false
    }

    fun isWxEnabled(): Boolean = getConfig().isWxPayEnabled()

    fun isWxPayAvailable(): Boolean = isWxEnabled()

    fun isAliEnabled(): Boolean = getConfig().isAlipayEnabled()

    fun isAlipayAvailable(): Boolean = isAliEnabled()

    private fun open(url: String, context: Context? = null) {
        PageNavigator.openWebPage(context ?: AppManager.getInstance().getTopActivity() ?: AppInitializer.appContext, url)
    }

    /** The pay channels of the switch config: WeChat pay by its switch; Alipay always offered. */
    class PayConfig {
        fun isWxPayEnabled(): Boolean = ConfigHelper.isWechatPayEnabled()

        fun isAlipayEnabled(): Boolean = true
    }

    companion object {
        private val instance = ActivityRuleDialog()
        private val config = PayConfig()

        @JvmStatic
        fun getInstance(): ActivityRuleDialog = instance

        @JvmStatic
        fun getConfig(): PayConfig = config
    }
}
