/*
 * Builds a consent dialog whose title and description are filled from templates with the app,
 * company and policy names held by the OsRegularConfig singleton. Construction runs init, which
 * applies optional colours, backgrounds and texts from the bean and sizes the top image. It then
 * runs initListener, which forwards button taps and policy-link taps to the inherited
 * mDialogListener. Subclasses that override getLayoutId must keep every view id looked up here,
 * because each lookup is forced non-null.
 */
package com.jalriria.component.regular.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jalriria.component.regular.OsBaseDialog
import com.jalriria.component.regular.OsRegularConfig
import com.jalriria.component.regular.bean.OsDialogBean
import com.cyberia.sky.R

import unnamed.PolicyLinkCallback
import unnamed.DimensionUtils
import unnamed.PolicyLinkHelper
import unnamed.ViewBackgroundUtils

open class OsProtocalDialog(context: Context, dialogBean: OsDialogBean?) : OsBaseDialog(context, dialogBean) {

    /**
     * init runs before initListener, so the description already holds the formatted text when the
     * policy-link helper is attached to it.
     */
    init {
        init(context, dialogBean)
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.os_regular_dialog_protocol
    }

    fun setOkText(okText: String?) {
        setText(R.id.tv_regular_positive, okText)
    }

    fun setCancelText(cancelText: String?) {
        setText(R.id.tv_regular_negative, cancelText)
    }

    private fun init(context: Context, dialogBean: OsDialogBean?) {


        dialogBean?.let {


            // A colour or background of 0 counts as unset and leaves that view as it is, so fully
            // transparent (0) cannot be requested through the bean.
            if (it.okColor != 0) {
                setTextColor(R.id.tv_regular_positive, it.okColor)
            }

            if (it.cancelColor != 0) {
                setTextColor(R.id.tv_regular_negative, it.cancelColor)
            }

            if (it.titleColor != 0) {
                setTextColor(R.id.tv_regular_title, it.titleColor)
            }

            if (it.contentColor != 0) {
                setTextColor(R.id.tv_regular_describe, it.contentColor)
            }

            if (it.smallBackground != 0) {
                setBackground(R.id.llyt_regular_container, it.smallBackground)
            }

            if (it.bigBackground != 0) {
                setBackground(R.id.llyt_regular_rootview, it.bigBackground)
            }


            val appName = OsRegularConfig.getInstance().appName
            val companyName = OsRegularConfig.getInstance().companyName
            val policyName = OsRegularConfig.getInstance().policyName
            // title and content must be non-null whenever a bean is given, or the !! throws. With
            // a title of "Welcome to %s" and appName "Foo", this yields "Welcome to Foo".
            val title = String.format(it.title!!, appName)
            setText(R.id.tv_regular_title, title)
            // The content template receives appName, companyName, policyName, appName in that
            // order. Positional specifiers such as %4$s can reach the repeated app name, surplus
            // arguments are ignored, and a specifier past the fourth argument throws.
            val content = String.format(
                it.content!!,
                appName,
                companyName,
                policyName,
                appName
            )
            setText(R.id.tv_regular_describe, content)


            setText(R.id.tv_regular_positive, it.ok)
            setText(R.id.tv_regular_negative, it.cancel)

        }

        ViewBackgroundUtils.applyDefaultBackground(findViewById<View>(R.id.tv_regular_positive)!!)


        // Keep the top image at a 295:222 ratio of the dialog's width
        val imgTop = findViewById<ImageView>(R.id.img_top)!!
        val imgTopLyParam = imgTop.layoutParams as ViewGroup.MarginLayoutParams
        // Example: a 1080 px wide display where 76 dp equals 228 px gives (1080 - 228) * 222 / 295
        // = 641 px, since the integer division drops the fraction.
        imgTopLyParam.height = (DimensionUtils.getDisplayWidth(context) - DimensionUtils.dipToPx(context, 76f)) * 222 / 295
        imgTop.layoutParams = imgTopLyParam


    }


    private fun initListener() {


        setClickListener(R.id.tv_regular_positive, object : ClickCallback {
            override fun onClick(view: View) {
                // Without a listener, the tap only logs.
                if (mDialogListener != null) {
                    mDialogListener!!.onPositiveClick(view)
                }
                Log.w("dkk", "click ok")
            }
        })
        setClickListener(R.id.tv_regular_negative, object : ClickCallback {
            override fun onClick(view: View) {
                if (mDialogListener != null) {
                    mDialogListener!!.onNegativeClick(view)
                }
                Log.w("dkk", "click cancel")
            }
        })


        // Taps on the agreement and privacy parts of the description go to the listener, and the
        // ?. calls make them a no-op when no listener is set.
        PolicyLinkHelper.linkPolicyText(
            findViewById<TextView>(R.id.tv_regular_describe),
            object : PolicyLinkCallback {

                override fun onUserAgreementClick() {
                    mDialogListener?.onUserAgreementClick()
                }

                override fun onPrivacyClick() {
                    mDialogListener?.onPrivacyClick()
                }

            })


    }


}
