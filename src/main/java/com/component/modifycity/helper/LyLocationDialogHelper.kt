/*
 * Builds and shows a centred guide dialog, then fills it from an IpBean lookup. A
 * LyLocationSubscriber is registered on the activity before the dialog appears, so an add-district
 * event can close it. Every path here that dismisses the dialog also unregisters that subscriber.
 * If the lookup yields no usable text, the user is sent to the search page instead. Which buttons
 * appear depends on whether location permission is already granted.
 */
package com.component.modifycity.helper

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.comm.common_sdk.utils.registerSubscriber
import com.comm.common_sdk.utils.unregisterSubscriber
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.modifycity.service.LyEdSubDelegateService
import com.component.modifycity.widget.LySearchWeatherSelectCityActivity
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.service.editcity.bean.IpBean

import unnamed.ActivityFinisher
import unnamed.LocationUtils
import unnamed.ServiceLocator
import unnamed.ViewClickUtils

object LyLocationDialogHelper {

    /**
     * 定位权限IP定位弹窗
     */
    fun showLocationGuideDialog(context: FragmentActivity, elementContent: String?): Dialog {
        val dialog = TsBaseCenterDialogLife(context, R.layout.ly_dialog_location_guide)
        // Registered before show so an AddAttentionDistrictEvent can close the dialog at any
        // point; each dismiss below must pair with an unregister.
        val locationSubscriber = LyLocationSubscriber(dialog, context)
        context.registerSubscriber(locationSubscriber)
        val dialogView = dialog.dialogView

        // The non-null assertions throw before the dialog is shown if the layout lacks any of
        // these six views.
        val tvText1 = dialogView.findViewById<TextView>(R.id.tvText1)!!
        val tvText2 = dialogView.findViewById<TextView>(R.id.tvText2)!!
        val tvText3 = dialogView.findViewById<TextView>(R.id.tvText3)!!
        val vConfirm = dialogView.findViewById<View>(R.id.vConfirm)!!
        val vConfirm2 = dialogView.findViewById<View>(R.id.vConfirm2)!!
        val vCancel = dialogView.findViewById<View>(R.id.vCancel)!!

        dialog.setTouchOut(false)
        dialog.setCancel(false)
        dialog.show()

        LyStatisticHelper.addIPShow(elementContent)
        // Texts are filled and click listeners attached only inside this callback, so the buttons
        // do nothing until it runs.
        LyLocationGuideRequest.getIpData { bean: IpBean? ->
            // No usable IP location: fall back to the city search page
            if (null == bean || bean.text1.isNullOrBlank() || bean.text2.isNullOrBlank()) {
                ServiceLocator.getInstance().build("/editModule/searchWeatherActivity").navigation()
                // Dismiss and unregister together, so the subscriber does not outlive the closed
                // dialog.
                dialog.dismiss()
                context.unregisterSubscriber(locationSubscriber)
                return@getIpData
            }

            tvText1.text = bean.text1
            // Two equal lines collapse to one. For example, text1 "A" and text2 "A" hide tvText2,
            // while "A" and "B" show both.
            if (TextUtils.equals(bean.text1, bean.text2)) {
                tvText2.visibility = View.GONE
            } else {
                tvText2.visibility = View.VISIBLE
                tvText2.text = bean.text2
            }
            // With permission granted, the user gets vConfirm and vCancel. Without it, only
            // vConfirm2 shows, which opens city selection instead of starting location.
            if (LocationUtils.hasLocationPermission(context)) {
                tvText3.text = "您可自动添加当前街道，预报会更准哦"
                vConfirm.visibility = View.VISIBLE
                vConfirm2.visibility = View.GONE
                vCancel.visibility = View.VISIBLE
            } else {
                tvText3.text = "您可添加到当前街道，预报会更准哦"
                vConfirm.visibility = View.GONE
                vConfirm2.visibility = View.VISIBLE
                vCancel.visibility = View.GONE
            }

            ViewClickUtils.setClickListener(vConfirm) {
                LyStatisticHelper.addIPClick("点击好的", elementContent)
                // On this path, the finisher is the only place the dialog is dismissed and the
                // subscriber unregistered; when it runs is up to startLocation.
                LyEdSubDelegateService.getInstance().startLocation(
                    context, object : ActivityFinisher {
                        override fun finishActivity() {
                            dialog.dismiss()
                            context.unregisterSubscriber(locationSubscriber)
                        }

                    }, "定位权限IP定位弹窗")
            }

            // Opens city selection seeded with the province area code but leaves the dialog open
            // and the subscriber registered, so a later add-district event can still close it.
            ViewClickUtils.setClickListener(vCancel) {
                LyStatisticHelper.addIPClick("点击不用了", elementContent)
                val intent = Intent(context, LySearchWeatherSelectCityActivity::class.java)
                intent.putExtra("provinceAreaCode", bean.areaCode)
                context.startActivity(intent)
            }

            // Same navigation as vCancel, logged under a different click label; only visible when
            // permission is missing.
            ViewClickUtils.setClickListener(vConfirm2) {
                LyStatisticHelper.addIPClick("GPS--点击好的", elementContent)
                val intent = Intent(context, LySearchWeatherSelectCityActivity::class.java)
                intent.putExtra("provinceAreaCode", bean.areaCode)
                context.startActivity(intent)
            }
        }

        // Returned right after show, so callers may get the dialog before the lookup callback has
        // filled it.
        return dialog
    }
}
