/*
 * Gates app start-up on the user accepting the privacy protocol. A stored boolean records
 * acceptance. The dialog callback runs the deferred initialisation when the user agrees, or
 * finishes the activity when the user refuses.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.component.statistic.base.LyStatistic
import com.dallelor.main.app.LyMainApp
import com.service.panorama.PanoramaService

class PrivacyHelper {

    companion object {

        @JvmStatic
        fun isProtocolAccepted(): Boolean =
            MmkvStore.getInstance().getBoolean("user_click_protocol", false)


        @JvmStatic
        fun showProtocol(activity: FragmentActivity?, callback: PrivacyCallback?) {
            PermissionDialogHelper.getInstance().showProtocolDialog(
                activity,
                ProtocolCallback(activity, callback)
            )
        }

        private class ProtocolCallback(
            private val activity: FragmentActivity?,
            private val callback: PrivacyCallback?
        ) : ProtocolListener {

            /**
             * Statistics, tracking, app initialisation and the panorama preload run before the
             * flag is saved. If any of them throws, acceptance is not recorded and the caller is
             * not notified.
             */
            override fun onAgree() {
                ApplicationHelper.getInstance().initStatisticsForActivity(
                    LyMainApp.application,
                    activity
                )
                ApplicationHelper.getInstance().initTrackingIfEnabled(LyMainApp.application)
                LyStatistic.afterPrivacy()
                ApplicationHelper.getInstance().initialize(LyMainApp.application)
                ServiceLocator.getInstance().navigation(PanoramaService::class.java)
                    .preloadPanorama(LyMainApp.application)
                MmkvStore.getInstance().putBoolean("user_click_protocol", true)
                callback?.onAccepted()
            }

            override fun onSettingBack() {}

            override fun onDenied(list: List<String?>) {}

            override fun onGranted(list: List<String?>) {}

            /**
             * Refusing closes the activity and leaves the flag unset.
             */
            override fun onRefuse() {
                activity?.finish()
            }
        }
    }
}
