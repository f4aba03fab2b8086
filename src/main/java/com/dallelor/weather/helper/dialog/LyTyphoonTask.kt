/*
 * Shows a typhoon warning dialog for the first listed typhoon whose name has not been shown
 * before. Shown names are kept as a comma-joined string in MmkvStore under the key
 * "STEWARD_UNPHONE_DIALOG". The task cancels itself when ConfigHelper.isAotEnabled is false, when
 * the request yields null, or when no unshown typhoon exists. Otherwise it stores the name first,
 * then binds the dialog, or cancels if showTyphoonDialog returns null. TyphoonDialogCallback ends
 * the task when the user responds.
 */
package com.dallelor.weather.helper.dialog

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew
import com.dallelor.weather.helper.ad.LyTyphoonRequest
import unnamed.ConfigHelper
import unnamed.BaseDialog
import unnamed.DialogEntity
import unnamed.MmkvStore
import unnamed.WeatherDialogs

/**
 * 台风预警
 */
class LyTyphoonTask(activity: FragmentActivity?) : BaseDialog(activity) {

    init {
        config = 201
    }

    override fun showDialog(dialogEntity: DialogEntity) {
        if (!ConfigHelper.isAotEnabled()) {
            cancelTask()
            return
        }
        LyTyphoonRequest.requestTyphoonList { tfBeanList ->
            if (tfBeanList == null) {
                cancelTask()
                return@requestTyphoonList
            }
            val showedTyphoonName = MmkvStore.getInstance().getString(
                "STEWARD_UNPHONE_DIALOG", ""
            )
            var currentTyphoon: LyTyphoonSingleNew? = null
            // Null entries are skipped. The match is a case-insensitive substring test on the
            // stored string: with "Mawar,Doksuri" stored and the list [Doksuri, Khanun], Khanun is
            // chosen.
            for (idx in 0 until tfBeanList.size) {
                val typhoon = tfBeanList[idx]
                if (typhoon != null) {
                    if (showedTyphoonName!!.contains(typhoon.name, true)) {
                        Log.w("TyphoonTask", "" + "已经展示过台风：" + typhoon.name)
                    } else {
                        currentTyphoon = typhoon
                        break
                    }
                }
            }

            //没找到合适的台风
            if (currentTyphoon == null) {
                cancelTask()
                return@requestTyphoonList
            }
            // An empty store plus "Khanun" gives "Khanun", and "Mawar" plus "Khanun" gives
            // "Mawar,Khanun". The name is saved before the dialog is shown, so it counts as shown
            // even if the dialog is null.
            val newNameArr =
                if (TextUtils.isEmpty(showedTyphoonName)) currentTyphoon.name else showedTyphoonName + "," + currentTyphoon.name
            MmkvStore.getInstance().putString("STEWARD_UNPHONE_DIALOG", newNameArr)
            var jl = ""
            // jl comes from the last history entry and stays empty when there is no history.
            if (!currentTyphoon.history.isEmpty()) {
                jl = currentTyphoon.history[currentTyphoon.history.size - 1].jl
            }
            val typhoonDialog = WeatherDialogs.showTyphoonDialog(
                activity,
                currentTyphoon.title,
                jl,
                TyphoonDialogCallback(this@LyTyphoonTask)
            )
            if (typhoonDialog == null) {
                cancelTask()
            } else {
                bindDialog(typhoonDialog)
            }
        }
    }
}
