package unnamed

import androidx.fragment.app.FragmentActivity
import com.component.statistic.base.LyStatistic
import com.dallelor.main.app.LyMainApp
import com.service.panorama.PanoramaService

class PrivacyHelper {

    companion object {

        /**
         * Defaults to false until onAgree finishes every initialization step.
         */
        @JvmStatic
        fun isProtocolAccepted(): Boolean =
            MmkvStore.getInstance().getBoolean("user_click_protocol", false)


        @JvmStatic
        fun showProtocol(activity: FragmentActivity?, callback: ProtocolAcceptListener?) {
            PermissionDialogHelper.getInstance().showProtocolDialog(
                activity,
                ProtocolCallback(activity, callback)
            )
        }

        private class ProtocolCallback(
            private val activity: FragmentActivity?,
            private val callback: ProtocolAcceptListener?
        ) : ProtocolDialogCallback {

            /**
             * The flag is stored only after all initialization steps. If any step throws, the flag
             * stays false and the listener is not called.
             */
            override fun onAgree() {
                ApplicationHelper.getInstance().initStatisticsForActivity(
                    LyMainApp.sApplication,
                    activity
                )
                ApplicationHelper.getInstance().initTrackingIfEnabled(LyMainApp.sApplication)
                LyStatistic.afterPrivacy()
                ApplicationHelper.getInstance().initialize(LyMainApp.sApplication)
                ServiceLocator.getInstance().navigation(PanoramaService::class.java)
                    .preloadPanorama(LyMainApp.sApplication)
                MmkvStore.getInstance().putBoolean("user_click_protocol", true)
                // Runs after the flag is saved, so the listener sees isProtocolAccepted() as true.
                callback?.onAccepted()
            }

            /**
             * Permission events are ignored; only agree and cancel have effects.
             */
            override fun onRequestStart() {}

            override fun onPermissionsDenied(permissions: List<String?>) {}

            override fun onPermissionsGranted(permissions: List<String?>) {}

            /**
             * On cancel the listener is never called and the host activity closes.
             */
            override fun onCancel() {
                activity?.finish()
            }
        }
    }
}
