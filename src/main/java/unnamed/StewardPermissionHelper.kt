/*
 * Opens at most one of three permission dialogs (location, then phone state, then storage) per
 * requestPermission call and reports the outcome through a LocationListener. Each needs check
 * consults a ConfigHelper flag, the current grant and a timestamp in MmkvStore that the matching
 * show method writes, so a dialog comes back only after its configured interval. Granting location
 * starts a LyLocationHelper fetch, and only its success reports true along with the cached city
 * info. The shared locationHelper field holds the current fetch so that a new request dismisses
 * the dialogs of the previous one.
 */
package unnamed

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.component.statistic.helper.LyStatisticHelper
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.dallelor.main.helper.LyLocationHelper

class StewardPermissionHelper {

    companion object {
        /**
         * Used as the log tag by the location listener in requestLocation.
         */
        const val tag = "PermissionHelper"
        /**
         * Replaced on every requestLocation call; the previous instance has its dialogs dismissed
         * first.
         */
        private var locationHelper: LyLocationHelper? = null

        fun getLocationHelper(): LyLocationHelper? = locationHelper
        fun setLocationHelper(helper: LyLocationHelper?) {
            locationHelper = helper
        }


        /**
         * 检查是否需要弹出定位权限弹窗
         * 1. 开关关闭或权限已授予时不需要
         * 2. 从未弹出过时需要
         * 3. 否则按距上次弹出的间隔判断
         */
        fun needsLocationPermission(activity: FragmentActivity): Boolean {

            // With the flag off, no prompt is made even when the permission is missing.
            if (!ConfigHelper.isAosldEnabled())
                return false


            // 权限已授予，不需要请求
            if (PermissionChecker.getInstance()
                    .hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionChecker.getInstance()
                    .hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                // Both coarse and fine location must be held; if either is missing the check falls
                // through to the timing rules.
                return false
            }

            // The default of 0 means the dialog was never shown; showLocationDialog writes the
            // current time under this key.
            val lastDialogTime =
                MmkvStore.getInstance().getLong("STEWARD_HOME_UNLOCATION_DIALOG", 0L)

            if (lastDialogTime == 0L) {
                return true
            }

            val days = ConfigHelper.getApidl292()
            // The interval in days comes from config, and TimeWindowUtils decides whether it has
            // passed since the last showing.
            return TimeWindowUtils.isExpired(System.currentTimeMillis(), lastDialogTime, days)
        }

        /**
         * 检查是否需要弹出电话权限弹窗
         * 1. 开关关闭或权限已授予时不需要
         * 2. 从未弹出过时需要
         * 3. 否则按距上次弹出的间隔判断
         */
        fun needsPhonePermission(activity:  FragmentActivity): Boolean {

            if (!ConfigHelper.isAospdEnabled())
                return false

            // 权限已授予，不需要请求
            if (PermissionChecker.getInstance()
                    .hasPermission(activity, Manifest.permission.READ_PHONE_STATE)
            ) {
                return false
            }
            // Written by showPhoneDialog; a missing key reads as 0, which means never shown.
            val lastDialogTime =
                MmkvStore.getInstance().getLong("STEWARD_UNPHONE_DIALOG", 0L)

            if (lastDialogTime == 0L) {
                return true
            }

            // Phone prompts use their own interval, separate from the location one.
            val days = ConfigHelper.getApdid2()
            return TimeWindowUtils.isExpired(System.currentTimeMillis(), lastDialogTime, days)
        }

        /**
         * 检查是否需要弹出存储权限弹窗
         * 1. 开关关闭或权限已授予时不需要
         * 2. 从未弹出过时需要
         * 3. 否则按距上次弹出的间隔判断
         */
        fun needsStoragePermission(activity:  FragmentActivity): Boolean {
            if (!ConfigHelper.isAossdEnabled())
                return false
            // 权限已授予，不需要请求
            if (PermissionChecker.getInstance()
                    .hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                return false
            }
            // Written by showStorageDialog; a missing key reads as 0, which means never shown.
            val lastDialogTime =
                MmkvStore.getInstance().getLong("STEWARD_UNSTORAGE_DIALOG", 0L)

            if (lastDialogTime == 0L) {
                return true
            }

            val days = ConfigHelper.getAsdid2()
            return TimeWindowUtils.isExpired(System.currentTimeMillis(), lastDialogTime, days)
        }

        /**
         * Checks run in a fixed priority order and only the first needed dialog is shown. When
         * none is due, the callback gets false at once.
         */
        fun requestPermission(
            activity: FragmentActivity,
            callback: LocationListener
        ) {
            if (needsLocationPermission(activity)) {
                showLocationDialog(activity, callback)
            } else if (needsPhonePermission(activity)) {
                showPhoneDialog(activity, callback)
            } else if (needsStoragePermission(activity)) {
                showStorageDialog(activity, callback)
            } else {
                callback.onLocationResult(false)
            }
        }


        // 显示定位权限弹窗
        private fun showLocationDialog(
            activity:  FragmentActivity,
            callback: LocationListener?
        ) {
            // The timestamp is stored before the dialog opens, so the interval restarts whatever
            // the user chooses.
            MmkvStore.getInstance()
                .putLong("STEWARD_HOME_UNLOCATION_DIALOG", System.currentTimeMillis())

            RegularPermissionDialogs.requestLocationPermission(activity,
                 object : DialogCallback {
                    // Only records the click; no result is reported from here.
                    override fun onPositiveClick(view: View?) {
                        LyStatisticHelper.dialogClick(
                            "管家页定位——立即定位",
                            "恭喜您，获得定位免费使用权"
                        )

                    }

                    override fun onNeverAskAgain(deniedPermissions: MutableList<String>?) {
                        callback?.also { it.onLocationResult(false) }
                    }

                    override fun onNegativeClick(view: View?) {
                        LyStatisticHelper.dialogClick(
                            "管家页定位——我再想想",
                            "恭喜您，获得定位免费使用权"
                        )

                        // A ConfigHelper flag decides whether a refusal leads to a second abandon
                        // dialog or straight to a false result.
                        if (ConfigHelper.isAoldd()) {
                            showGiveUpDialog(activity, callback)
                        } else {
                            callback?.also { it.onLocationResult(false) }
                        }

                    }

                    override fun onGranted() {
                        // A grant does not report anything yet; the result comes later from the
                        // location listener in requestLocation.
                        requestLocation(activity, callback)
                    }

                    override fun onDenied(deniedPermissions: MutableList<String>?) {
                        callback?.also { it.onLocationResult(false) }
                    }
                })
            LyStatisticHelper.dialogShow(
                "恭喜您，获得定位免费使用权",
                "steward_page"
            )
        }

        /**
         * Writes no timestamp of its own, but the user can still grant location from this dialog
         * and start a fetch.
         */
        private fun showGiveUpDialog(
            activity: FragmentActivity,
            callback: LocationListener?
        ) {

            RegularPermissionDialogs.showLocationAbandonDialog(activity, object : DialogCallback {
                override fun onNegativeClick(view: View?) {
                    // Choosing to give up is the final refusal and reports false.
                    callback?.also { it.onLocationResult(false) }
                    LyStatisticHelper.dialogClick(
                        "管家页放弃定位——放弃",
                        "放弃定位"
                    )

                }

                // Only records the click; the result arrives through onGranted, onDenied or
                // onNeverAskAgain if they are called.
                override fun onPositiveClick(view: View?) {
                    LyStatisticHelper.dialogClick(
                        "管家页放弃定位——立即定位",
                        "放弃定位"
                    )


                }

                override fun onGranted() {
                    requestLocation(activity, callback)
                }

                override fun onDenied(deniedPermissions: MutableList<String>?) {
                    callback?.also { it.onLocationResult(false) }
                }

                override fun onNeverAskAgain(deniedPermissions: MutableList<String>?) {
                    callback?.also { it.onLocationResult(false) }
                }
            })
            LyStatisticHelper.dialogShow(
                "放弃定位",
                "steward_page"
            )
        }


        /**
         * Every reported outcome of this dialog is false, including a grant, because only the
         * location flow reports true.
         */
        private fun showPhoneDialog(
            activity: FragmentActivity,
            callback: LocationListener?
        ) {
            MmkvStore.getInstance()
                .putLong("STEWARD_UNPHONE_DIALOG", System.currentTimeMillis())

            RegularPermissionDialogs.requestPhonePermission(activity, object : DialogCallback {
                override fun onPositiveClick(view: View?) {
                    LyStatisticHelper.dialogClick(
                        "管家页电话——立即开启",
                        "我们为您提供个性化天气看点"
                    )

                }



                override fun onNegativeClick(view: View?) {
                    // Refusal reports false before the click is recorded.
                    callback?.also { it.onLocationResult(false) }

                    LyStatisticHelper.dialogClick(
                        "管家页电话——放弃使用",
                        "我们为您提供个性化天气看点"
                    )
                }



                override fun onGranted() {
                    // Granting phone state starts no fetch and still reports false.
                    callback?.also { it.onLocationResult(false) }
                }

                override fun onDenied(deniedPermissions: MutableList<String>?) {
                    callback?.also { it.onLocationResult(false) }
                }

                override fun onNeverAskAgain(deniedPermissions: MutableList<String>?) {
                    callback?.also { it.onLocationResult(false) }
                }
            })
            LyStatisticHelper.dialogShow(
                "我们为您提供个性化天气看点",
                "steward_page"
            )
        }


        /**
         * Public unlike the other show methods, but it follows the same pattern: stamp the time,
         * show the dialog and report false on every outcome it reports.
         */
        fun showStorageDialog(
            activity:  FragmentActivity,
            callback: LocationListener
        ) {
            MmkvStore.getInstance()
                .putLong("STEWARD_UNSTORAGE_DIALOG", System.currentTimeMillis())

            RegularPermissionDialogs.requestStoragePermission(activity,
                object :  DialogCallback {
                    override fun onPositiveClick(view: View?) {
                        LyStatisticHelper.dialogClick(
                            "管家页存储——立即开启",
                            "我们为您提供精美的壁纸"
                        )

                    }


                    override fun onNegativeClick(view: View?) {
                        // Refusal reports false before the click is recorded.
                        callback?.also { it.onLocationResult(false) }
                        LyStatisticHelper.dialogClick(
                            "管家页存储——放弃使用",
                            "我们为您提供精美的壁纸"
                        )

                    }




                    override fun onGranted() {
                        // Granting storage starts no fetch and still reports false.
                        callback?.also { it.onLocationResult(false) }
                    }

                    override fun onDenied(deniedPermissions: MutableList<String>?) {
                        callback?.also { it.onLocationResult(false) }
                    }

                    override fun onNeverAskAgain(deniedPermissions: MutableList<String>?) {
                        callback?.also { it.onLocationResult(false) }
                    }
                })
            LyStatisticHelper.dialogShow(
                "我们为您提供精美的壁纸",
                "steward_page"
            )

        }


        //具体定位实现
        fun requestLocation(
            activity: FragmentActivity,
            callback: LocationListener?
        ) {
            // Dismisses the dialogs of any earlier fetch before its helper is replaced, so they do
            // not stay on screen behind the new one.
            if (getLocationHelper() != null) {
                getLocationHelper()?.dismissDialogs()
            }
            setLocationHelper(
                LyLocationHelper(
                    activity,
                    false,
                    object : LyLocationHelper.LocationListener {
                        override fun onLocationStart(string: String?) {
                            Logger.instance.info(tag, "onPermissionError")
                        }

                        override fun onLocationStatus(string: String?) {
                            Logger.instance.info(tag, "onPermissionStatus")
                        }

                        override fun onLocationSuccess(locationCityInfo: OsLocationCityInfo?) {
                            Logger.instance.info(tag, "onLocationSuccess")
                            // The safe call makes this a no-op when the location info is null.
                            locationCityInfo?.isReset = true
                            //定位成功时间存本地
                            MmkvStore.getInstance()
                                .putLong("last_location_success_time",System.currentTimeMillis())
                            //缓存经纬度及地址
                            LbsCache.saveLon(locationCityInfo?.longitude)
                            // The values are passed on as they are, so a null locationCityInfo
                            // passes nulls to each store.
                            LbsCache.saveLat(locationCityInfo?.latitude)
                            LbsCache.saveDetailAddress(locationCityInfo?.address)
                            LbsCache.saveDistrict(locationCityInfo?.district)

                            // The coordinates are also written to CachedAppSettings, so two stores
                            // hold them.
                            CachedAppSettings.getInstance()
                                .setCachedLatitude(locationCityInfo?.latitude)
                            CachedAppSettings.getInstance()
                                .setCachedLongitude(locationCityInfo?.longitude)
                            // This is the only path in this class that reports true.
                            callback?.onLocationResult(true, locationCityInfo)
                        }

                        // A failure reports false and also shows a centered toast.
                        override fun onLocationFailed() {
                            Logger.instance.info(tag, "onLocationFailed")
                            callback?.also { it.onLocationResult(false) }
                            ToastUtils2.showShortCentered("定位失败")
                        }

                        // Cancelling reports nothing, so the callback gets no result in this case.
                        override fun onCancel() {
                        }
                    })
            )

            // The fetch starts only after the helper is stored, so a later call can dismiss it.
            getLocationHelper()?.requestLocation()
        }


    }

}
