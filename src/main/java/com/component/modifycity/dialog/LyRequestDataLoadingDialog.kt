/*
 * Loading dialog that loops a Lottie animation while data is requested. onCreate sizes the window
 * to wrap its content at the center, inflates the layout and builds the LottieHelper. show starts
 * loading.json, and dismiss releases the helper.
 */
package com.component.modifycity.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.cyberia.sky.R
import com.comm.widget.helper.LottieHelper

class LyRequestDataLoadingDialog(context: Context?) : AlertDialog(context, R.style.DialogTheme) {
    private val TAG = LyRequestDataLoadingDialog::class.java.simpleName

    private var mLottieHelper : LottieHelper ?= null

    public override fun dismiss() {
        super.dismiss()
        mLottieHelper?.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialogWindow = window!!
        dialogWindow.decorView.setPadding(0, 0, 0, 0)

        val layoutParams = dialogWindow.attributes
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.attributes = layoutParams
        setContentView(R.layout.ly_request_data_loading_dialog)
        val lottieView = findViewById<LottieAnimationView>(R.id.view_lottie)!!
        lottieView.imageAssetsFolder = "loading"
        // A repeat count of -1 makes Lottie loop without end until dismiss releases the helper.
        lottieView.repeatCount = -1
        mLottieHelper = LottieHelper(lottieView)

        setCanceledOnTouchOutside(false)
        // Back still cancels the dialog, though outside touches do not.
        setCancelable(true)
        initView()
    }

    override fun show() {
        super.show()
        // On the first show, onCreate runs inside super.show, so mLottieHelper already exists
        // here.
        mLottieHelper?.play(context, null, "loading.json")
    }

    private fun initView() {

    }

}
