/*
 * Shows the protocol-update dialog, whose content is a format string filled with the app name and
 * version from OsRegularConfig. When the bean gives no content, a bundled string resource is used
 * instead. init applies the bean's colours, backgrounds and texts. initListener then forwards
 * button clicks, and the user-agreement and privacy links inside the content, to mDialogListener.
 * init runs first, so the content view already holds its final text when PolicyLinkHelper receives
 * it.
 */
package com.jalriria.component.regular.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import java.util.IllegalFormatException
import com.jalriria.component.regular.OsBaseDialog
import com.jalriria.component.regular.OsRegularConfig
import com.jalriria.component.regular.bean.OsDialogBean
import com.cyberia.sky.R
import unnamed.PolicyLinkCallback
import unnamed.PolicyLinkHelper
import unnamed.ViewBackgroundUtils

class OsProtocalUpdateDialog(
    context: Context,
    dialogBean: OsDialogBean?
) : OsBaseDialog(context, dialogBean) {

    init {
        init(dialogBean)
        initListener()
    }

    private fun init(dialogBean: OsDialogBean?) {
        // Read before the null check and used only to format the content.
        val appName = OsRegularConfig.getInstance().appName
        val appVersion = OsRegularConfig.getInstance().appVersion
        if (dialogBean != null) {
            if (dialogBean.okColor != 0) {
                setTextColor(R.id.tv_regular_positive, dialogBean.okColor)
            }
            if (dialogBean.cancelColor != 0) {
                setTextColor(R.id.tv_regular_negative, dialogBean.cancelColor)
            }
            if (dialogBean.titleColor != 0) {
                setTextColor(R.id.tv_regular_title, dialogBean.titleColor)
            }
            if (dialogBean.contentColor != 0) {
                setTextColor(R.id.tv_regular_describe, dialogBean.contentColor)
            }
            if (dialogBean.smallBackground != 0) {
                setBackground(R.id.llyt_regular_container, dialogBean.smallBackground)
            }
            if (dialogBean.bigBackground != 0) {
                setBackground(R.id.llyt_regular_rootview, dialogBean.bigBackground)
            }
            var content = dialogBean.content
            // TextUtils.isEmpty is true for both null and empty content, so either one falls back
            // to the resource string.
            if (TextUtils.isEmpty(content)) {
                content = OsRegularConfig.getInstance()
                    .getStringById(R.string.regular_protocal_update_content)
            }
            // For example "Welcome to %1$s, version %2$s" with appName "Demo" and appVersion "2.0"
            // becomes "Welcome to Demo, version 2.0". A text without placeholders comes back
            // unchanged, since String.format ignores extra arguments.
            content = try {
                String.format(content!!, appName, appVersion)
            } catch (e: IllegalFormatException) {
                content
            }
            setText(R.id.tv_regular_describe, content)
            // Highlighting runs on the already formatted text, so the highlight words must match
            // it after substitution.
            if (dialogBean.highLightText != null) {
                setHighLightForContent(
                    R.id.tv_regular_describe,
                    dialogBean.contentColor,
                    *dialogBean.highLightText
                )
            }
            setText(R.id.tv_regular_positive, dialogBean.ok)
            setText(R.id.tv_regular_negative, dialogBean.cancel)
            setText(R.id.tv_regular_title, dialogBean.title)
        }
        // Runs whether or not the bean is null, and throws if the layout has no positive button.
        val positiveView = findViewById<View>(R.id.tv_regular_positive)
        ViewBackgroundUtils.applyDefaultBackground(positiveView!!)
    }

    private fun initListener() {
        // mDialogListener is read at click time for both buttons and both links, so it can be set
        // after construction.
        setClickListener(R.id.tv_regular_positive, object : ClickCallback {
            override fun onClick(v: View) {
                mDialogListener?.onPositiveClick(v)
                Log.w("dkk", "click ok")

            }
        })
        setClickListener(R.id.tv_regular_negative, object : ClickCallback {
            override fun onClick(v: View) {
                mDialogListener?.onNegativeClick(v)
                Log.w("dkk", "click cancel")
            }
        })
        PolicyLinkHelper.linkPolicyText(
            findViewById<TextView>(R.id.tv_regular_describe),
            object : PolicyLinkCallback {
                override fun onUserAgreementClick() {
                    mDialogListener?.onUserAgreementClick()
                }

                override fun onPrivacyClick() {
                    mDialogListener?.onPrivacyClick()
                }
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.os_regular_dialog_update_protocol
    }

    fun setCancelText(cancelText: String?) {
        setText(R.id.tv_regular_negative, cancelText)
    }

    fun setOkText(okText: String?) {
        setText(R.id.tv_regular_positive, okText)
    }
}
