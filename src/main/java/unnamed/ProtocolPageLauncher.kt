package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.base.http.ApiManage

/**
 * Opens the user agreement and the privacy policy in the app's web page.
 */
object ProtocolPageLauncher {
    @JvmField
    val USER_AGREEMENT_URL = ApiManage.h5Url + "/agreement/user"

    @JvmStatic
    fun openUserAgreement(activity: Activity) = open(activity, USER_AGREEMENT_URL)

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) = open(activity, WebUrlConstants.PRIVACY_POLICY_URL)

    private fun open(activity: Activity, url: String) {
        PageLauncher.getInstance().launch(activity, url, activity as? FragmentActivity)
    }
}
