/*
 * Builds the app's own web page addresses by appending fixed paths to ApiManage.h5Url.
 */
package unnamed

import com.comm.common_sdk.base.http.ApiManage

/**
 * Addresses of the app's own web pages (agreements, help, login/pay pages) on the H5 host.
 */
object WebUrlConstants {
    @JvmField
    val PRIVACY_POLICY_URL = ApiManage.h5Url + "/agreement/privacy"
    @JvmField
    val PRIVACY_VALUES_URL = ApiManage.h5Url + "/agreement/privacy-values"
    @JvmField
    val PRIVACY_GUIDE_URL = ApiManage.h5Url + "/agreement/privacy-guide"
    @JvmField
    val PRIVACY_TECH_MEASURES_URL = ApiManage.h5Url + "/agreement/privacy-tech-measures"
    @JvmField
    val SETTING_PAGE_URL = ApiManage.h5Url + "/setting"
    @JvmField
    val PAY_PAGE_URL = ApiManage.h5Url + "/pay"
    @JvmField
    val LOGIN_PAGE_URL = ApiManage.h5Url + "/login"
    @JvmField
    val PLUGIN_STUCK_HELP_URL = ApiManage.h5Url + "/help/plugin-stuck"
    @JvmField
    val ADD_DESKTOP_WIDGET_HELP_URL = ApiManage.h5Url + "/help/add-desktop-widget"
}
