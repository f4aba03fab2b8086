/*
 * Relays the callbacks of one ad request back to the card that started it, through the card's
 * internal members. For the interstitial position, onAdSuccess wraps the ad view in a full-screen
 * dialog and marks the ad as shown. A reward callback marks it as shown too. On close, that mark
 * decides whether the card stores its cooldown time and opens the detail page. On error the
 * request flag is cleared and the page opens at once.
 */
package com.module.fortyfivedays.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.entity.TsHomeDay45AdClickEvent
import org.simple.eventbus.EventBus
import unnamed.AdListener

class AdClickListener(
    val adPosition: String,
    val view: LyFortyFiveDaysItemView,
    val context: Context
) :
    AdListener {

    /**
     * Set by onAdRewarded or by showing the interstitial dialog, and read only in onAdClose.
     */
    var adShown: Boolean = false

    override fun onAdClicked(unifiedUniformAd: OsAdCommModel<*>?) {

    }

    override fun onAdClose(unifiedUniformAd: OsAdCommModel<*>?) {
        view.interactionDialogXt?.dismiss()
        // Only a rewarded ad or a shown interstitial counts. In that case the time is saved, the page opens, and all cards
        // switch to the no-ad icon. Closing early opens nothing.
        if (adShown) {
            view.saveSuccessTime()
            view.turnToNextPage()
            EventBus.getDefault().post(TsHomeDay45AdClickEvent(true))
        }
    }

    /**
     * A failed ad still opens the page, so the user is never stuck behind an ad that can't load.
     */
    override fun onAdError(unifiedUniformAd: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        view.interactionDialogXt?.dismiss()
        // Clearing the flag lets goToDetail accept taps again.
        view.isRequestAd = false
        view.turnToNextPage()
    }

    override fun onAdExposed(unifiedUniformAd: OsAdCommModel<*>?) {

    }

    override fun onAdRewarded(unifiedUniformAd: OsAdCommModel<*>?) {
        adShown = true
    }

    /**
     * Only the interstitial position gets a dialog here; other positions just clear the request
     * flag.
     */
    override fun onAdSuccess(unifiedUniformAd: OsAdCommModel<*>?) {
        //插屏广告
        if (TextUtils.equals(adPosition, view.interactionAdPosition)) {
            val adContentView = unifiedUniformAd?.adView

            // Any earlier dialog is dismissed before its reference is replaced, so it is not left
            // on screen.
            view.interactionDialogXt?.dismiss()
            if (adContentView != null) {
                view.interactionDialogXt = LyFullInteractionDialog(
                    context as Activity,
                    adContentView,
                    unifiedUniformAd
                )
                view.interactionDialogXt!!.show()
                adShown = true
            }
        }

        // Runs on every success, so the card takes taps again once an ad has loaded.
        view.isRequestAd = false
    }
}
