/*
 * A full-screen dialog that cannot be cancelled and hosts an ad view that is already rendered.
 * onCreate sets the layout and puts the view into the ads container. onStart stretches the window
 * to the whole screen. show dismisses at once when no view was given. AdClickListener closes it on
 * ad close or error.
 */
package com.module.fortyfivedays.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.comm.ads.lib.bean.OsAdCommModel
import com.cyberia.sky.R

class LyFullInteractionDialog(
    activity: Activity,
    //广告内容view
    private val mAdContentView: View?,
    private val mADUniformModel: OsAdCommModel<*>,
) : Dialog(activity, R.style.MyDialogTheme) {

    private var flAdsLayout: FrameLayout? = null

    companion object {
        private const val TAG = "InteractionDialogFragme"
    }


    /**
     * requestFeature has to come before setContentView, which runs later in onCreate.
     */
    init {
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
    }

    private fun initView() {
        flAdsLayout = findViewById(R.id.fl_ads_layout)
        // The container is cleared before the ad view is added, so only one ad is shown.
        flAdsLayout!!.removeAllViews()
        mAdContentView?.let { flAdsLayout!!.addView(it) }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_fortyfive_dialog_home_interaction)
        setCanceledOnTouchOutside(false)
        // Back presses and taps outside are both ignored, so the dialog closes only through
        // dismiss calls.
        setCancelable(false)
        initView()
    }

    public override fun onStart() {
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun show() {
        super.show()
        if (mAdContentView == null) {
            dismiss()
        }
    }

}
