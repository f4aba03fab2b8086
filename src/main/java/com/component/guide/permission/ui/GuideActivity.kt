/*
 * Shows a permission guide of up to four rows of HTML text and images, all read from the launching
 * Intent's extras, and can hand the user on to a target Intent. onCreate inflates the binding and
 * then calls initView, which fills each row and passes images to addView2Container. When a target
 * Intent is supplied, the OK button starts it through startIntentActivities, which sets a
 * PermissionHelper flag before launching. The activity finishes itself on pause, so it never stays
 * behind a screen it opened.
 */
package com.component.guide.permission.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.applog.tracker.Tracker
import com.component.guide.permission.databinding.ActivityGuideBinding
import com.component.guide.permission.helper.PermissionHelper
import com.component.guide.permission.key.PermissionKey
import com.component.guide.permission.ui.view.IPermissionWrapperView

class GuideActivity : Activity() {

    /**
     * Set in onCreate before initView reads it and cleared in onDestroy; every access uses safe
     * calls, so later use after destroy does nothing.
     */
    var mBinding: ActivityGuideBinding? = null

    private fun initView() {


        val intent : Intent = getIntent()

        val rowOne = intent.getStringExtra(PermissionKey.GUIDE_TEXT_ROW_ONE)
        val rowTwo =  intent.getStringExtra(PermissionKey.GUIDE_TEXT_ROW_TWO)
        val rowThree =  intent.getStringExtra(PermissionKey.GUIDE_TEXT_ROW_THREE)
        val rowFour =  intent.getStringExtra(PermissionKey.GUIDE_TEXT_ROW_FOUR)

        // A missing extra gives null and its row part is skipped, but an extra of another type
        // makes this cast throw.
        val rowOneImage = intent.getSerializableExtra(PermissionKey.GUIDE_IMG_ROW_ONE) as IPermissionWrapperView?
        val rowOneImagetwo = intent.getSerializableExtra(PermissionKey.GUIDE_IMG_ROW_ONE_TWO) as IPermissionWrapperView?

        val rowTwoImage = intent.getSerializableExtra(PermissionKey.GUIDE_IMG_ROW_TWO) as IPermissionWrapperView?
        val rowTwoImagetwo = intent.getSerializableExtra(PermissionKey.GUIDE_IMG_ROW_TWO_TWO) as IPermissionWrapperView?

        val rowThreeImage = intent.getSerializableExtra(PermissionKey.GUIDE_IMG_ROW_THREE) as IPermissionWrapperView?
        val rowFourImage = intent.getSerializableExtra(PermissionKey.GUIDE_IMG_ROW_FOUR) as IPermissionWrapperView?


        val rowFive = intent.getParcelableExtra<Intent>(
            PermissionKey.
            GUIDE_INTENT)


        // Rows two to four are made visible only when their text is present, while row one keeps
        // the visibility its layout gives it.
        if(!TextUtils.isEmpty(rowOne)){
            // Html.fromHtml renders markup in the supplied string rather than showing it as plain
            // text.
            mBinding?.permissionRow1?.permissionText?.text = Html.fromHtml(rowOne)
        }

        if(rowOneImage !=null){
            addView2Container(mBinding?.permissionRow1?.permissionImg,rowOneImage)
        }

        if(rowOneImagetwo != null){
            addView2Container(mBinding?.permissionRow1?.permissionImgTwo,rowOneImagetwo)
        }


        // row two
        if(!TextUtils.isEmpty(rowTwo)){
            mBinding?.permissionRow2?.permissionText?.setText(Html.fromHtml(rowTwo))
            mBinding?.permissionRow2?.permissionRow?.visibility = View.VISIBLE

        }


        if(rowTwoImage !=null){
            addView2Container(mBinding?.permissionRow2?.permissionImg,rowTwoImage)
        }
        if(rowTwoImagetwo != null){
            addView2Container(mBinding?.permissionRow2?.permissionImgTwo,rowTwoImagetwo)
        }

        // row three
        if(!TextUtils.isEmpty(rowThree)){
            mBinding?.permissionRow3?.permissionText?.setText(Html.fromHtml(rowThree))
            mBinding?.permissionRow3?.permissionRow?.visibility = View.VISIBLE
        }


        if(rowThreeImage !=null){
            addView2Container(mBinding?.permissionRow3?.permissionImg,rowThreeImage)
        }


        // four row
        if(!TextUtils.isEmpty(rowFour)){
            mBinding?.permissionRow4?.permissionText?.setText(Html.fromHtml(rowFour))
            mBinding?.permissionRow4?.permissionRow?.visibility = View.VISIBLE
        }


        if(rowFourImage !=null){
            addView2Container(mBinding?.permissionRow4?.permissionImg,rowFourImage)
        }


        // Without a target Intent the OK button is hidden and a tap anywhere on the root layout
        // closes the guide.
        if (rowFive == null ) {
            mBinding?.tvOk?.visibility = View.GONE
            mBinding?.permissionLayoutRoot?.setOnClickListener {
                Tracker.onClick(it)
                finish()
            }
        } else{

            mBinding?.tvOk?.visibility = View.VISIBLE
            // intent not null
            mBinding?.tvOk?.setOnClickListener {
                Tracker.onClick(it)
                startIntentActivities(this,rowFive)
                // The guide finishes even when startIntentActivities returns false because nothing
                // handled the Intent.
                finish()
            }
        }

    }


    /**
     * Does nothing when either argument is null. A raw resource gets a fresh ImageView on each
     * call, so two calls add two images. Any other wrapper's view is first removed from this
     * parent, so a view that getWrapperView returns and that already sits in this parent is
     * detached before being added again.
     */
    fun addView2Container(parent : ViewGroup?,  permissionWrapperView: IPermissionWrapperView?){
        if(parent != null){
            if(permissionWrapperView !=null ){
                // raw resource: show it in an ImageView
                if(permissionWrapperView.isUseRawResource){
                    val imageView = ImageView(this)
                    imageView.setImageResource(permissionWrapperView.rawId)
                    parent.addView(imageView)
                }else{
                    parent.removeView(permissionWrapperView.getWrapperView(this))
                    parent.addView(permissionWrapperView.getWrapperView(this))
                }

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before initView, since initView writes into this binding.
        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
        initView()

    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null

    }

    /**
     * Finishing on pause closes the guide as soon as it leaves the foreground, for example when
     * the target screen opens.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }

    /**
     * Returns true only when at least one activity resolves the intent and it was started; any
     * exception is logged, clears the system screen request flag set here, and gives false.
     */
    open fun startIntentActivities(context: Context, sysIntent: Intent?): Boolean {
        if (sysIntent == null) {
            return false
        }
        var start = false
        var requested = false
        try {
            val resolves: List<ResolveInfo> = context.getPackageManager().queryIntentActivities(sysIntent,
                PackageManager.MATCH_DEFAULT_ONLY)
            // Checking for a resolving activity first means an unhandled Intent returns false
            // without touching the PermissionHelper flag.
            if(resolves.size > 0){
                // The flag is set before startActivity, so it is already true during the launch,
                // and it stays true after a successful start.
                PermissionHelper.getInstance().isRequestSystemUi = true
                requested = true
                context.startActivity(sysIntent)
                start = true
            }
        } catch (e: java.lang.Exception) {
            Log.w("GuideActivity", "Unable to start guide target activity", e)
            if (requested && !start) {
                PermissionHelper.getInstance().isRequestSystemUi = false
            }
        }
        return start
    }

    /**
     * Each touch event goes to Tracker before normal dispatch, and the superclass result is
     * returned unchanged.
     */
    open override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Tracker.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
