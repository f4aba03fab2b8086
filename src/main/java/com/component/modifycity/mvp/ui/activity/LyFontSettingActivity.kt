/*
 * Lets the user pick between the default and the big font size. The radio buttons start from
 * FontConfig, a preview text follows the big button, and the confirm button goes through the view
 * model, whose showConfirmDialog value opens a confirmation dialog. Accepting saves the choice
 * with confirmChangeFont and asks the view model to close the page. pageFinishClick then finishes
 * the activity.
 */
package com.component.modifycity.mvp.ui.activity

import android.app.AlertDialog
import android.util.TypedValue
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity
import com.component.modifycity.databinding.LyActivityFontSettingBinding
import com.component.modifycity.mvp.viewmode.LyFontSettingViewModel
import com.cyberia.sky.R
import unnamed.FontConfig

/**
 * Font size of the app (from the settings page): default or big; the choice is confirmed in a
 * dialog, then kept by LyFontSettingViewModel and the page closes.
 */
class LyFontSettingActivity : TsBaseBusinessActivity<LyActivityFontSettingBinding>() {

    private lateinit var viewModel: LyFontSettingViewModel

    override fun initView() {
        viewModel = ViewModelProvider(this).get(LyFontSettingViewModel::class.java)
        val defaultFont = requireViewById<RadioButton>(R.id.font_setting_default)
        val bigFont = requireViewById<RadioButton>(R.id.font_setting_big)
        val preview = requireViewById<TextView>(R.id.font_setting_preview)
        // Only the big button is read or listened to; the default button is set as its opposite
        // here.
        val big = FontConfig.getInstance().isBigFont()
        bigFont.isChecked = big
        defaultFont.isChecked = !big
        showPreview(preview, big)
        // Fires on both checking and unchecking, so the preview follows bigFont in either
        // direction.
        bigFont.setOnCheckedChangeListener { _, checked -> showPreview(preview, checked) }

        requireViewById<TextView>(R.id.font_setting_back).setOnClickListener { viewModel.onPageFinish() }
        requireViewById<TextView>(R.id.font_setting_confirm).setOnClickListener { viewModel.onConfirmClick() }

        viewModel.showConfirmDialog.observe(this) { show ->
            if (show != true) return@observe
            // The message and the saved value both read bigFont.isChecked when they are used, not
            // when confirm was tapped.
            AlertDialog.Builder(this)
                .setMessage("确定将字体设置为" + (if (bigFont.isChecked) "大号字体" else "默认字体") + "？")
                .setPositiveButton("确定") { _, _ ->
                    viewModel.confirmChangeFont(bigFont.isChecked)
                    viewModel.onPageFinish()
                }
                .setNegativeButton("取消", null)
                .show()
        }
        viewModel.pageFinishClick.observe(this) { finish ->
            if (finish == true) {
                // The view model is told the close was handled before finish(). Here finish() is
                // the Activity method, because the lambda's finish is the Boolean value.
                viewModel.onPageFinishCompletion()
                finish()
            }
        }
    }

    private fun showPreview(preview: TextView, big: Boolean) {
        preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (big) 20f else 16f)
    }
}
