/*
 * Builds and shows three centered dialogs from layout resources: an add-city notice, an
 * already-added-city prompt and a delete-default-city confirmation. Each method creates the
 * dialog, attaches it to the host window when it has one, wires button clicks, calls show and
 * returns the showing dialog. The yes and no buttons dismiss the dialog before the matching
 * LyChooseCallback method runs, so the callback sees it already closed.
 */
package com.component.modifycity.dialog

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.comm.widget.dialog.TsBaseCenterDialog
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.modifycity.callbacks.LyChooseCallback
import com.cyberia.sky.R

import kotlin.jvm.JvmStatic

class LyCityDialogHelper {
    companion object {

        /**
         * 添加城市的弹窗
         * @param context 上下文
         */
        @JvmStatic
        fun showAddCityDialog(context: Context?): TsBaseCenterDialog {
            val dialog =
                TsBaseCenterDialog(context!!, R.layout.ly_dialog_add_city)
            // The window is set only when the context is an Activity, so other contexts keep the
            // dialog's default window.
            if (context is Activity) {
                dialog.setWindow(context.window)
            }
            // Touching outside is turned off, so the yes button is the close action wired here.
            dialog.setTouchOut(false)
            dialog.setOnClickListener(
                R.id.yes
            ) { dialog.dismiss() }
            dialog.show()
            return dialog
        }

        /**
         * 已添加的城市
         * @param context 上下文
         */
        @JvmStatic
        fun showAddCityHasAttentionDialog(
            context: FragmentActivity?,
            callbackXt: LyChooseCallback?
        ): TsBaseCenterDialog? {
            // A null activity gives a null result with no dialog shown, so callers must handle
            // null.
            if (context == null) {
                return null
            }
            val dialog =
                TsBaseCenterDialogLife(context, R.layout.ly_dialog_add_city_has_attention)
            dialog.setWindow(context.window)
            // With a null callback, neither yes nor no gets a listener from this method.
            if (callbackXt != null) {
                dialog.setOnClickListener(
                    R.id.yes
                ) {
                    dialog.dismiss()
                    callbackXt.clickConfirm()
                }
                dialog.setOnClickListener(
                    R.id.no
                ) {
                    dialog.dismiss()
                    callbackXt.clickCancel()
                }
            }
            dialog.show()
            return dialog
        }

        /**
         * 删除默认城市二次确认弹窗
         * @param context 上下文
         */
        @JvmStatic
        fun showDeleteDefaultCityConfirmDialog(
            context: Context?,
            callbackXt: LyChooseCallback?
        ): TsBaseCenterDialog {
            val dialog =
                TsBaseCenterDialog(context!!, R.layout.ly_delete_default_city_confirm_dialog)
            if (context is Activity) {
                dialog.setWindow(context.window)
            }
            if (callbackXt != null) {
                dialog.setOnClickListener(
                    R.id.yes
                ) {
                    dialog.dismiss()
                    callbackXt.clickConfirm()
                }
                dialog.setOnClickListener(
                    R.id.no
                ) {
                    dialog.dismiss()
                    callbackXt.clickCancel()
                }
            }
            dialog.show()
            return dialog
        }
    }
}
