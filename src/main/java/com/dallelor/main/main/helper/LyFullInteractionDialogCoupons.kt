/*
 * Builds a non-cancelable dialog whose content is a vertical box with the given ad view on top and
 * the tip view under it, on a transparent window background.
 */
package com.dallelor.main.main.helper

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/** The exit coupon dialog: the coupon ad with the keep/leave buttons below it. */
class LyFullInteractionDialogCoupons(activity: Activity, adView: View, tipView: View) : Dialog(activity) {
    init {
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Adding a view that still has a parent throws, which is why the ad view is detached just
        // above.
        box.addView(adView)
        box.addView(tipView)
        setContentView(box)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
