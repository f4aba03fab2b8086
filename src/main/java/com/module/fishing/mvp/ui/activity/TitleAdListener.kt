/*
 * Puts a loaded ad into a FrameLayout: a success with a view shows the layout and replaces its
 * children with that view, an error hides it, and exposure, click and close are ignored.
 */
package com.module.fishing.mvp.ui.activity

import android.view.View
import android.widget.FrameLayout

import com.comm.ads.lib.bean.OsAdCommModel

import unnamed.AdListener

class TitleAdListener(val layout: FrameLayout) : AdListener {

    override fun onAdExposed(adModel: OsAdCommModel<*>?) {

    }

    override fun onAdClicked(adModel: OsAdCommModel<*>?) {
    }

    override fun onAdClose(adModel: OsAdCommModel<*>?) {
    }

    override fun onAdError(adModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        layout.visibility = View.GONE

    }

    override fun onAdSuccess(adModel: OsAdCommModel<*>?) {
        // A success without a view leaves the layout's visibility and children as they were.
        if (adModel?.adView != null) {
            layout.visibility = View.VISIBLE
            layout.removeAllViews()
            layout.addView(adModel.adView)
        }
    }
}
