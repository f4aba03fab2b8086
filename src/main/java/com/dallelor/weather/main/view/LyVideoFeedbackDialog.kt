/*
 * Shows a centred feedback dialog with five checkboxes and a free-text field, and submits the
 * combined feedback through a ViewModel. The constructor wires click handlers and a text watcher
 * on the lazily resolved views. Commit builds one string: each checked box's label followed by
 * "。", then the trimmed free text. Blank input only shows a toast and keeps the dialog open;
 * otherwise the dialog dismisses and then submits. Every dismissal, whether from cancel or commit,
 * notifies the optional listener before closing.
 */
package com.dallelor.weather.main.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.comm.widget.dialog.TsBaseCenterDialog
import com.cyberia.sky.R
import com.dallelor.weather.business.feedback.LyVideoFeedbackViewModel

import unnamed.ClickGuard
import unnamed.DismissListener
import unnamed.ToastUtils3

/**
 * 视频反馈
 */
class LyVideoFeedbackDialog(val mContext: Context,
                            val dialogListener: DismissListener?,
                            owner: ViewModelStoreOwner = (mContext as? ViewModelStoreOwner) ?: throw Exception("需要一个ViewModelStoreOwner"))
    : TsBaseCenterDialog(mContext, R.layout.ly_dialog_video_feedback), View.OnClickListener {
    /**
     * The ViewModel is scoped to the owner, which defaults to the context; construction throws if
     * the context is not a ViewModelStoreOwner and no owner is passed.
     */
    private val mVideoFeedbackViewModel = ViewModelProvider(owner).get(LyVideoFeedbackViewModel::class.java)

    /**
     * Each view is found in dialogView on first access, and requireViewById throws if the id is
     * absent from the layout.
     */
    val check1: CheckBox by lazy { dialogView.requireViewById<CheckBox>(R.id.check1) }
    val check2: CheckBox by lazy { dialogView.requireViewById<CheckBox>(R.id.check2) }
    val check3: CheckBox by lazy { dialogView.requireViewById<CheckBox>(R.id.check3) }
    val check4: CheckBox by lazy { dialogView.requireViewById<CheckBox>(R.id.check4) }
    val check5: CheckBox by lazy { dialogView.requireViewById<CheckBox>(R.id.check5) }
    val content_text: EditText by lazy { dialogView.requireViewById<EditText>(R.id.content_text) }
    val content_clear: View by lazy { dialogView.requireViewById<View>(R.id.content_clear) }
    val commit_button: TextView by lazy { dialogView.requireViewById<TextView>(R.id.commit_button) }
    val cancel_button: TextView by lazy { dialogView.requireViewById<TextView>(R.id.cancel_button) }

    init {
        //不允许点击外部关闭
        setTouchOut(false)
        // Touching the lazy views here resolves them at construction, so a missing id fails
        // immediately.
        content_clear.setOnClickListener(this)
        commit_button.setOnClickListener(this)
        cancel_button.setOnClickListener(this)

        //反馈监听
        content_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button shows only while the field holds at least one character.
                content_clear.isGone = charSequence.isNullOrEmpty()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Returns the same builder it was given, so reassigning the result at the call sites changes
     * nothing.
     */
    private fun add(builder: StringBuilder, checkBox: CheckBox): StringBuilder {
        if (checkBox.isChecked) {
            builder.append("${checkBox.text}。")
        }
        return builder
    }

    private fun commitFeedback() {
        var builder = StringBuilder()
        builder = add(builder, check1)
        builder = add(builder, check2)
        builder = add(builder, check3)
        builder = add(builder, check4)
        builder = add(builder, check5)
        val otherText = content_text.text.toString()

        // Text made only of whitespace or control characters is ignored. For example, check1
        // labelled "卡顿" plus input "  慢 " gives "卡顿。慢".
        if (!TextUtils.isEmpty(otherText) && !TextUtils.isEmpty(otherText.trim { it <= ' ' })) builder.append(otherText.trim { it <= ' ' })
        // Nothing checked and no usable text leaves the dialog open.
        if (builder.isBlank()) {
            ToastUtils3.show( "请选择或输入您要反馈的问题")
            return
        }
        // The listener is notified before the submit call starts.
        dismiss()
        val text = builder.toString()
        mVideoFeedbackViewModel.submitFeedBack(mContext, text)
    }

    override fun dismiss() {
        dialogListener?.onDismiss()
        super.dismiss()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.content_clear -> content_text.setText("")
            R.id.commit_button -> {
                // Repeated quick taps are dropped so the feedback is not submitted twice.
                if (ClickGuard.isFastClick()) return
                commitFeedback()
            }
            R.id.cancel_button -> dismiss()
        }
    }
}
