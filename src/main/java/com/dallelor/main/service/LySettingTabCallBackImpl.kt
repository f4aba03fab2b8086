/*
 * Implements the settings-tab callback interface, which ARouter registers under
 * /weatherModule/settingCallBack. Most callbacks go straight to static helpers: web pages open
 * through PageNavigator, and a notification refresh is posted through MessageBus. attachActivity
 * runs a manual upgrade check only after a network test and a storage-permission dialog.
 * detachActivity shows a logout dialog whose negative button leads to sign-out and an app restart.
 */
package com.dallelor.main.service

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.main.updateVersion.LyWeatherUpgradeImp
import com.dallelor.main.updateVersion.WeatherUpgradeDialogHelper
import com.service.editcity.setting.SettingTabCallBackDelegate
import com.service.user.UserService
import unnamed.AppRestarter
import unnamed.BooleanCallback
import unnamed.DialogCallback
import unnamed.MessageBus
import unnamed.NetworkUtils
import unnamed.PermissionDialogHelper
import unnamed.ServiceLocator
import unnamed.SettingTabHelper
import unnamed.ToastUtils3
import unnamed.PageNavigator
import unnamed.WebUrlConstants

/**
 * 设置模块
 */
@Route(path = "/weatherModule/settingCallBack")
class LySettingTabCallBackImpl : SettingTabCallBackDelegate {
    /**
     * Nothing needs setting up here, and the context is ignored.
     */
    override fun init(context: Context?) {

    }

    override fun onTabStateChanged() {
        SettingTabHelper.refresh()
    }

    override fun onContextAvailable(context: Context) {
        PageNavigator.openWebPage(context, WebUrlConstants.SETTING_PAGE_URL)
    }

    override fun openUrl(context: Context, url: String) {
        PageNavigator.openWebPage(context, url)
    }

    override fun refreshData() {
        // Broadcasts the msg_update_notification event with a null payload.
        MessageBus.getInstance().post("msg_update_notification", null)
    }

    override fun attachActivity(activity: FragmentActivity) {
        // Without a connection, only a long toast is shown and no permission dialog opens.
        if (NetworkUtils.isNetworkConnected(activity)) { //有网才升级

            PermissionDialogHelper.getInstance()
                .requestStoragePermission(activity, object : DialogCallback {
                    // The upgrade check runs only from this callback. The helper receives the
                    // activity before checkVersion is called with true and a null third argument.
                    override fun onSettingBack() {
                        //手动检测升级
                        WeatherUpgradeDialogHelper.getInstance().setActivity(activity)
                        LyWeatherUpgradeImp.instance.checkVersion(activity, true, null)
                    }

                    override fun onNegativeClick(view: View?) {

                    }
                })
        } else {
            ToastUtils3.showLongText(
                activity.getString(
                    R.string.xt_toast_string_tips_no_net
                )
            );
        }
    }


    override fun detachActivity(activity: FragmentActivity) {
        PermissionDialogHelper.getInstance().showLogoutDialog(activity, object : DialogCallback {
            override fun onNegativeClick(view: View?) {
                // If UserService is not found, no listener is set, so no sign-out is logged and
                // the app is not restarted.
                ServiceLocator.getInstance().getService(UserService::class.java)
                    ?.setUserListener(object :
                        BooleanCallback {
                        // Runs for both true and false: it records the sign-out, then restarts the
                        // app by its package name.
                        override fun onResult(flag: Boolean) {
                            LyStatisticHelper.signOutSuccess()
                            AppRestarter.restartApp(LyMainApp.application.packageName)
                        }
                    })
            }

            // Only the negative button starts sign-out.
            override fun onPositiveClick(view: View?) {

            }
        })
    }

}
