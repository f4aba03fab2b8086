/*
 * Shows a full-screen dialog that cannot be cancelled, built on the
 * comm_dialog_home_interaction_lanscape layout, which wraps a caller-supplied ad view and an
 * optional tip view. The constructors save both views and request a window with no title before
 * any content exists. onCreate inflates the layout and calls initView to move the saved views into
 * their frames. onStart sets the window to match its parent, and show closes the dialog
 * immediately when the ad view is null.
 */
package com.comm.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import com.cyberia.sky.R

class TsInteractionLanscapeDialog : Dialog {


    companion object {
        const val TAG = "InteractionDialogFragme"

    }
    private var flAdsLayout: FrameLayout? = null // 广告布局
    private var flTipLayout: FrameLayout? = null // 提示布局
    private var mTipContentView: View? = null
    private val mAdContentView: View?

    constructor(activity: Activity, adContentView: View?) : super(activity, R.style.MyDialogTheme){
        mAdContentView = adContentView

        // Requesting the feature here keeps it ahead of setContentView, which is the order the
        // window requires.
        this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    }
    constructor(activity: Activity, adContentView: View?, tipContentView: View?) : super(activity, R.style.MyDialogTheme){
        mAdContentView = adContentView
        mTipContentView = tipContentView

        this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.comm_dialog_home_interaction_lanscape)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        flAdsLayout = findViewById<FrameLayout>(R.id.fl_ads_layout)
        flAdsLayout!!.removeAllViews()
        // let runs addView only for a non-null ad view, so a missing ad leaves the cleared frame
        // empty.
        mAdContentView?.let { flAdsLayout!!.addView(it) }
        flTipLayout = findViewById(R.id.fl_tip_layout)
        // The tip frame changes only when a tip view is present; otherwise the layout's own
        // contents stay.
        if (mTipContentView != null) {
            flTipLayout!!.removeAllViews()
            flTipLayout!!.addView(mTipContentView)
        }
    }

    override fun onStart() {
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun show() {
        super.show()
        if(mAdContentView==null){
            dismiss()
        }
    }

}
