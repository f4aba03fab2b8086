/*
 * Hosts the voice broadcast settings screen. It inflates a data-bound layout, gives it the view
 * model, and then reacts to the view model's live data. In response it shows or hides sections,
 * opens the play-time and repeat dialogs, and writes the chosen values into the shared
 * AutoPlaySettings instance. Click events arrive as boolean live data, and the activity reports
 * each one back to the view model before showing its dialog. Page statistics start in onResume and
 * end in onPause.
 */
package com.module.voicebroadcast.mvp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.comm.common_sdk.base.activity.TsBaseBusinessActivity
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.cyberia.sky.R
import com.module.voicebroadcast.databinding.LyActivityVoiceSettingBinding
import com.module.voicebroadcast.dialog.LyPlayTimeSelectDialog
import com.module.voicebroadcast.dialog.LyTimingTipsDialog
import com.module.voicebroadcast.dialog.PlayTimeRepeatSelectDialog
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel
import unnamed.AutoPlaySettings
import unnamed.StatusBarUtils

/**
 * 语音设置页面
 * 使用ViewModel和DataBinding
 */
class LyVoiceSettingActivity : TsBaseBusinessActivity() {

    private val viewModel: VoiceSettingViewModel by viewModels()
    /**
     * Values of the selected repeat entries, rebuilt whenever voiceRepeatPlayTime emits a
     * non-empty list. It stays null until then and is passed to the repeat dialog as its starting
     * selection.
     */
    private var selectRepeatTimeList: List<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 使用DataBinding初始化布局
        val binding = LyActivityVoiceSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.app_theme_bg_color), 0)
        
        // 绑定ViewModel和LifecycleOwner
        binding.viewModel = viewModel
        // Lets layout expressions bound to the view model's live data update while this activity
        // is active.
        binding.lifecycleOwner = this
        
        // 初始化观察者
        initObserver(binding)
    }

    private fun initObserver(binding: LyActivityVoiceSettingBinding) {
        // 页面关闭事件
        viewModel.pageFinish.observe(this) { isFinish ->
            if (isFinish) {
                finish()
                viewModel.pageFinishComplete()
            }
        }

        // 定时播报开关状态
        viewModel.timingAutoPlaySwitch.observe(this) { isOpen ->
            if (isOpen) {
                binding.layoutAutoVoicePlay.visibility = View.VISIBLE
            } else {
                binding.layoutAutoVoicePlay.visibility = View.GONE
            }
        }
        
        // 定时播放选中状态
        viewModel.timingPlayChecked.observe(this) { isChecked ->
            if (isChecked == true) {
                binding.layoutVoiceTiming.visibility = View.VISIBLE
                // Each true emission shows the section and also asks the view model for the timing
                // dialog, so a value re-delivered to a new observer requests the dialog again.
                viewModel.showTimingDialog()
            } else {
                binding.layoutVoiceTiming.visibility = View.GONE
            }
        }
        
        // 播放时间点击事件
        viewModel.onClickPlayTime.observe(this) { clicked ->
            if (clicked) {
                viewModel.onPlayTimeClickFinish()
                // The dialog starts from whatever time text is currently displayed, and a chosen
                // time updates both the label and AutoPlaySettings.
                LyPlayTimeSelectDialog(this, binding.textPlayTime.text.toString()) { time ->
                    binding.textPlayTime.text = time
                    AutoPlaySettings.getSharedInstance().setTime(time)
                }.show()
            }
        }
        
        // 重复时间点击事件
        viewModel.onClickRepeatTime.observe(this) { clicked ->
            if (clicked) {
                viewModel.onSetRepeatTimeClickFinish()
                PlayTimeRepeatSelectDialog(this, selectRepeatTimeList) { list ->
                    if (list.isEmpty()) {
                        // An empty selection only clears the label. The view model,
                        // AutoPlaySettings and selectRepeatTimeList keep their previous values.
                        binding.textRepeatTime.text = ""
                        return@PlayTimeRepeatSelectDialog
                    }
                    viewModel.setRepeatTime(list)
                    AutoPlaySettings.getSharedInstance().setRepeatList(list)
                }.show()
            }
        }
        
        // 播放时间显示
        viewModel.voicePlayTime.observe(this) { time ->
            binding.textPlayTime.text = time
        }
        
        // 重复时间显示
        viewModel.voiceRepeatPlayTime.observe(this) { timeList ->
            if (timeList.isNullOrEmpty()) {
                // A null or empty list leaves both the label and the cached selection unchanged.
                return@observe
            }
            
            // 记录选中的重复时间列表
            val list = timeList.filter { it.isSelected }
            selectRepeatTimeList = list.map { it.value }
            
            // 显示重复时间
            val displayText = list.joinToString(prefix = "周", separator = "、") { it.displayName }
            // For example, selected entries with display names 一 and 三 produce 周一、三.
            binding.textRepeatTime.text = displayText
        }
        
        // 显示定时提示弹窗
        viewModel.showTimingTipsDialog.observe(this) { shouldShow ->
            if (shouldShow) {
                // Shown on every true emission, after which the shared settings record that the
                // tips were shown.
                LyTimingTipsDialog(this).show()
                // 标记已显示
                AutoPlaySettings.getSharedInstance().markTipsDialogShown()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the page with the id last stored in LyPageId. onResume stores voice_set_page there,
        // so the ids match unless another screen changed the stored id in between.
        LyStatistic.onViewPageEnd(
            "voice_set_page", LyPageId.getInstance().lastPageId
        )
    }

    override fun onResume() {
        super.onResume()
        LyPageId.getInstance().pageId = "voice_set_page"
        LyStatistic.onViewPageStart("voice_set_page")
    }
}
