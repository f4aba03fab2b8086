/*
 * Shows a full-screen loading dialog whose Lottie animation, loaded from the loading.json asset,
 * repeats until the dialog is dismissed. The companion object keeps one shared instance:
 * showProgressDialog reuses it for the same context and rebuilds it for a different one, and
 * dismissProgressDialog tears it down. The animation is started from both onCreate and onStart,
 * and the helper's isAnimating check stops a running animation from being restarted. dismiss
 * pauses it. Any message passed in is stored in a field.
 */
package com.comm.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.comm.widget.helper.LottieHelper
import com.cyberia.sky.R

/**加载更新Dialog */
class LoadingProgressDialog @JvmOverloads constructor(private val mContext: Context?, style: Int = R.style.DialogTheme, private val mLayoutId: Int = R.layout.dialog_loading_progress)
    : Dialog(mContext!!, style) {

    private var message: TextView? = null
    private var mAnimDrawable: AnimationDrawable? = null
    private var mMessage: String?=null
    private var mLottieView: LottieAnimationView? = null
    private var mLottieHelper: LottieHelper? = null
    //通过设置 width和height <0会全屏显示，如果只想显示部分,设置大于0的值
    init {
        // The window attributes are widened to MATCH_PARENT in init, so the dialog fills the
        // screen before its content is set in onCreate.
        val window = window
        val attrs = window!!.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attrs
    }

    constructor(context: Context?, layout: Int, msg: String?) : this(context, R.style.DialogTheme, layout) {
        setMessage(msg)
    }

    constructor(context: Context?, msg: String?) : this(context, R.style.DialogTheme, R.layout.dialog_loading_progress) {
        setMessage(msg)
    }

    companion object {

        /**
         * The single shared dialog keeps the context it was built with until dismissProgressDialog
         * clears it.
         */
        var sProgressDialog: LoadingProgressDialog? = null

        @JvmOverloads
        fun showProgressDialog(context: Context, message: String?, cancelable: Boolean = true) {
            // Any exception from building or showing the dialog is caught and ignored, so the
            // caller gets no error back.
            try {
                // 创建进度条
                if (sProgressDialog == null) {
                    sProgressDialog = LoadingProgressDialog(context, message)
                } else if (sProgressDialog!!.context !== context) {
                    dismissProgressDialog()
                    sProgressDialog = LoadingProgressDialog(context, message)
                }
                sProgressDialog!!.setCancelable(cancelable)
                sProgressDialog!!.show()

            } catch (e: Exception) {
            }

        }

        @JvmStatic
        fun dismissProgressDialog() {
            if (sProgressDialog == null) {
                return
            }
            // Only a showing dialog is dismissed. The stored instance is always cleared.
            if (sProgressDialog!!.isShowing) {
                try {
                    sProgressDialog!!.dismiss()
                } catch (e: Exception) {
                }

            }
            sProgressDialog = null

        }

        fun isDialogShowing(): Boolean {
            // Returns false when no shared dialog exists, so callers need no null check.
            return if (sProgressDialog == null) false else sProgressDialog!!.isShowing
        }
    }


    override fun dismiss() {
        // Pausing after super.dismiss stops the repeating animation. The helper is kept so that
        // the next start can reuse it.
        super.dismiss()
        pauseLoadingAnimation()
    }
    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so an animation paused by an earlier dismiss resumes here.
        startLoadingAnimation()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(mLayoutId, null))
        // onStart runs right after this on the first show, and the isAnimating check keeps that
        // second call from restarting the animation.
        startLoadingAnimation()
    }

    private fun startLoadingAnimation() {
        // The view is looked up on every call, which only works once onCreate has set the content
        // view.
        mLottieView = findViewById(R.id.view_lottie)
        mLottieView!!.imageAssetsFolder = "loading"
        mLottieView!!.repeatCount = LottieDrawable.INFINITE
        // The helper is created once per dialog and bound to the view found on the first call.
        if (mLottieHelper == null) {
            mLottieHelper = LottieHelper(mLottieView)
        }
        if (!mLottieHelper!!.isAnimating) {
            mLottieHelper!!.start(context, null, "loading.json")
        }
    }

    fun setMessage(msg: String?) {
        this.mMessage = msg
    }

    fun updateLoadingMessage(msg: String?) {
        this.mMessage = msg
    }

    fun pauseLoadingAnimation() {
        mLottieHelper?.pauseAnimation()
    }
}
