/*
 * Shows a feedback form whose title, hint and checkbox section depend on the given Feedback value.
 * It joins the ticked options, the typed text and the phone number into one message string. The
 * commit button runs commitFeedback, which checks the input, closes the dialog and hands the
 * string to the LyVideoFeedbackViewModel held by owner. Cancel and the customer-service button
 * also close the dialog, and every close notifies the optional listener first.
 */
package com.module.panorama.widget.dialog

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.widget.TsPhoneLimitEditText
import com.comm.widget.dialog.TsBaseCenterDialog
import com.cyberia.sky.R
import com.module.panorama.busness.feedback.LyVideoFeedbackViewModel
import com.service.enums.Feedback
import com.service.user.UserService
import unnamed.ClickGuard
import unnamed.DialogListener
import unnamed.PhoneUtils
import unnamed.ServiceLocator
import unnamed.ToastUtils3

/**
 * 反馈弹窗
 */
class LyPanoramaFeedbackDialog(
    val mContext: ComponentActivity,
    val feedback: Feedback,
    val dialogListener: DialogListener?,
    owner: ViewModelStoreOwner = mContext as? ViewModelStoreOwner ?: throw Exception("需要一个ViewModelStoreOwner"),
) : TsBaseCenterDialog(mContext, R.layout.ly_dialog_panorama_feedback), View.OnClickListener {
    val tv_center_title: TextView by lazy { dialogView.requireViewById(R.id.tv_center_title) }

    val tv_check_title: TextView by lazy { dialogView.requireViewById(R.id.tv_check_title) }
    val check1: CheckBox by lazy { dialogView.requireViewById(R.id.check1) }
    val check2: CheckBox by lazy { dialogView.requireViewById(R.id.check2) }
    val check3: CheckBox by lazy { dialogView.requireViewById(R.id.check3) }
    val check4: CheckBox by lazy { dialogView.requireViewById(R.id.check4) }

    val content_text: EditText by lazy {
        dialogView.requireViewById(R.id.content_text)
    }
    val content_phone: TsPhoneLimitEditText by lazy {
        dialogView.requireViewById(R.id.content_phone)
    }
    val btn_to_customer_service: View by lazy {
        dialogView.requireViewById(R.id.btn_to_customer_service)
    }
    val commit_button: TextView by lazy {
        dialogView.requireViewById(R.id.commit_button)
    }
    val cancel_button: TextView by lazy {
        dialogView.requireViewById(R.id.cancel_button)
    }

    /**
     * Fetched through ViewModelProvider, so dialogs built with the same owner share the one
     * instance stored in that owner.
     */
    private val mVideoFeedbackViewModel = ViewModelProvider(owner).get(LyVideoFeedbackViewModel::class.java)


    init {
        setTouchOut(false)
        commit_button.setOnClickListener(this)
        cancel_button.setOnClickListener(this)
        btn_to_customer_service.setOnClickListener(this)

        tv_center_title.text = feedback.title
        content_text.hint = feedback.hint

        // For HELP the checkbox block is hidden, so only the typed text can make the message
        // non-empty; every other value keeps all four boxes.
        when (feedback) {
            Feedback.HELP -> {
                tv_check_title.visibility = View.GONE
                check1.visibility = View.GONE
                check2.visibility = View.GONE
                check3.visibility = View.GONE
                check4.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Appends the box's label plus the full stop 。 only when the box is ticked, and returns the
     * same builder it was given.
     */
    private fun add(sb: java.lang.StringBuilder, checkBox: CheckBox):java.lang.StringBuilder {
        if (checkBox.isChecked) {
            sb.append(checkBox.text.toString() + "。")
        }
        return sb
    }

    private fun commitFeedback() {
        val sb = StringBuilder()
        add(sb, check1)
        add(sb, check2)
        add(sb, check3)
        add(sb, check4)
        // Text that is empty or made only of spaces and control characters (code at most ' ') is
        // skipped; otherwise its trimmed form follows the labels with no separator.
        content_text.text.toString().takeIf {
            !TextUtils.isEmpty(it) && it.trim { c -> c <= ' ' }.isNotEmpty()
        }?.let {
            sb.append(it.trim { c -> c <= ' ' })
        }

        // The phone checks run before the content check, so a missing or wrongly sized number is
        // reported even when nothing was selected.
        val phoneNumber = content_phone.text.toString()
        if (phoneNumber.isBlank()) {
            ToastUtils3.showShort("您还未填写手机号码")
            return
        }
        if (phoneNumber.length != 13) {
            ToastUtils3.showShort("您的手机号码填写错误")
            return
        }

        if (sb.isBlank()) {
            ToastUtils3.showShort("请选择或输入您要反馈的问题")
            return
        }

        // strip the two separators from the formatted 13-character phone number
        val sbContact = StringBuilder(phoneNumber).delete(8, 9).delete(3, 4)
        // Index 8 is deleted before index 3 so the first deletion does not shift the second
        // position; for example '138 1234 5678' becomes '13812345678', which is then validated.
        if (PhoneUtils.isValidPhone(sbContact.toString())) {
            // Example: ticking a box labelled A and typing ' hi ' with that number gives
            // 'A。hi。13812345678'.
            sb.append("。" + sbContact)
            // The dialog closes before the submit call, so the listener's onDismiss runs before
            // the ViewModel is called.
            dismiss()

            mVideoFeedbackViewModel.submitFeedBack(mContext, sb.toString())
        } else {
            ToastUtils3.showShort("您的手机号码填写错误")
        }
    }

    /**
     * Every close path, whether cancel, customer service or a successful submit, passes through
     * here and notifies the listener before the base dismiss.
     */
    override fun dismiss() {
        dialogListener?.onDismiss()
        super.dismiss()
    }

    override fun onClick(view: View) {
        Tracker.onClick(view)
        when (view.id) {
            R.id.commit_button -> {
                if (ClickGuard.isFastClick()) {
                    return
                }
                commitFeedback()
            }
            R.id.cancel_button -> {
                dismiss()
            }
            R.id.btn_to_customer_service -> {
                // If no UserService is registered, the whole block is skipped and the dialog stays
                // open.
                ServiceLocator.getInstance().getService(UserService::class.java)?.apply {
                    observeUserInfo(mContext, mContext)
                    dismiss()
                }
            }
        }
    }


}
