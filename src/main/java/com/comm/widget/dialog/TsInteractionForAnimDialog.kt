/*
 * Puts a given ad view into the fl_ads_layout frame of comm_dialog_home_interaction and plays
 * ts_dialog_enter_scale_anim on it when the dialog is created. The back key does not close the
 * dialog.
 */
package com.comm.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.cyberia.sky.R

/**
 * The home interaction ad in a dialog (as the interaction dialog), its ad view entering with the
 * dialog's scale animation.
 */
class TsInteractionForAnimDialog(activity: Activity, private val adView: View?) :
    Dialog(activity, R.style.MyDialogTheme) {

    init {
        // The title feature must be requested before onCreate sets the content.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comm_dialog_home_interaction)
        setCancelable(false)
        // The !! throws if the layout has no fl_ads_layout view.
        val ads = findViewById<FrameLayout>(R.id.fl_ads_layout)!!
        ads.removeAllViews()
        if (adView != null) {
            (adView.parent as? ViewGroup)?.removeView(adView)
            ads.addView(adView)
            adView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ts_dialog_enter_scale_anim))
        }
    }
}
