/*
 * Connects the playback control panel of a video page binding to a VideoControlListener and keeps
 * its volume seekbar in step with the system media volume. Button taps arrive in onClick, which
 * sends them by view id to the listener, to the volume helpers or to the feedback dialog. Volume
 * goes both ways: VolumeReceiver moves the seekbar when the system volume changes, and the
 * seekbar's release, scaled from 0..100 to 0..maxVolume, sets the system volume. Construction
 * registers the receiver, so unregisterVolumeReceiver is the matching teardown.
 */
package com.module.video.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.SeekBar
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.video.databinding.LyActivityVideoLayoutBinding
import com.service.video.FeedbackService
import com.service.video.bean.VideoBean
import unnamed.ClickGuard
import unnamed.DismissListener
import unnamed.ImageLoader
import unnamed.ServiceLocator
import unnamed.ToastUtils2
import unnamed.VideoControlListener
import unnamed.VolumeUtils

/**
 * Acts as its own View.OnClickListener, so one onClick handles every control button.
 */
class LyVideoControlHelper(context: Context?, binding: LyActivityVideoLayoutBinding) : View.OnClickListener {

    private var context: Context? = context
    private var binding: LyActivityVideoLayoutBinding? = binding

    /**
     * Every call site uses safe calls, so nothing is forwarded until setListener provides a
     * listener.
     */
    private var listener: VideoControlListener? = null

    /**
     * Runs bindClickListeners at construction, which also starts volume tracking.
     */
    init {
        bindClickListeners()
    }

    /**
     * Device maximum volume, read in registerVolumeReceiver; it scales between device units and
     * the 0..100 seekbar.
     */
    private var maxVolume = 0
    /**
     * Last seekbar progress seen by onProgressChanged; it is applied only when the drag ends.
     */
    var volume: Int = 0
    // 接收系统音量更改的广播
    private var volumeReceiver: VolumeReceiver? = null
    private var intentFilter: IntentFilter? = null

    fun setListener(listener: VideoControlListener?) {
        this.listener = listener
    }

    fun showTips(view: View? = null, tips: View? = null) {
        listener?.onPlayTypeClick(view, tips)
    }

    // 显示反馈
    fun showFeedback() {
        // Records whether this call paused playback, so closing the dialog resumes only what was
        // paused here.
        var isPlaying = false
        listener?.let {
            val isPlayingNotNull = it.isPlaying()
            if (isPlayingNotNull == true) {
                isPlaying = true
                // The play button passes true instead; here false is used both to pause before the
                // dialog and to resume after it.
                it.onPlayOrPause(false)
            }
        }
        if (ClickGuard.isFastClick()) return
        context?.let {
            // The feedback service is looked up at runtime; if none is returned, no dialog is
            // shown.
            val service = ServiceLocator.getInstance().getService(FeedbackService::class.java)
            service?.showFeedbackDialog(it, object : DismissListener {
                override fun onDismiss() {
                    listener?.let {
                        val isPlayingNotNull = it.isPlaying()
                        // Resumes only if playback was paused above and the player is not playing
                        // again already, for example after the user restarted it during the
                        // dialog.
                        if (isPlaying && isPlayingNotNull != true) {
                            it.onPlayOrPause(false)
                        }
                    }
                }
            })
        }
    }

    fun registerVolumeReceiver() {
        try {
            context?.let {
                // Read before updateVolumeBar, because that method divides by this value.
                maxVolume = VolumeUtils.getMaxVolume(it)
            }
            updateVolumeBar(context)
            volumeReceiver = VolumeReceiver()
            intentFilter = IntentFilter().apply {
                addAction("android.media.VOLUME_CHANGED_ACTION")
            }
            context?.registerReceiver(volumeReceiver, intentFilter)
            binding?.includeCtrlLayout?.videoActCtlVolumeSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Volume is set once on release rather than on every progress step. For example,
                // progress 50 with maxVolume 15 gives 50*15/100 = 7.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    Tracker.onStopTrackingTouch(seekBar)
                    LyStatisticHelper.operationClick("video_page", "调整音量")
                    seekVolume(volume)
                }

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    volume = progress
                }
            })
        } catch (e: Exception) {
            // Any setup failure is only printed, and fields set before the failure keep their
            // values.
            e.printStackTrace()
        }
    }

    fun unregisterVolumeReceiver() {
        try {
            // Unregistering a receiver that is not registered throws, which is caught here.
            // Clearing the field afterwards makes a repeated call do nothing.
            volumeReceiver?.let { context?.unregisterReceiver(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        volumeReceiver = null
    }

    /**
     * 接收系统音量更改的广播
     */
    inner class VolumeReceiver : BroadcastReceiver() {
        /**
         * Uses the broadcast's context to redraw the bar, so volume-key changes also show on the
         * seekbar, and then notifies the listener.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // 如果音频发生了更改
            if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                updateVolumeBar(context)
                listener?.onVolumeChanged(context)
            }
        }
    }

    /**
     * 注册点击事件
     */
    private fun bindClickListeners() {
        registerVolumeReceiver()
        binding?.includeCtrlLayout?.let {
            // Even with null, Android marks the root clickable, so taps on empty panel space are
            // consumed there.
            it.videoActCtlRootview.setOnClickListener(null)
            it.videoActCtlVideoPre?.setOnClickListener(this)
            it.videoActCtlVideoPlay?.setOnClickListener(this)
            it.videoActCtlVideoNext?.setOnClickListener(this)
            it.videoActCtlFeedback?.setOnClickListener(this)
            it.videoActCtlDefinition?.setOnClickListener(this)
            it.videoActCtlPlaytype?.setOnClickListener(this)
            it.videoActCtlVolumeDown?.setOnClickListener(this)
            // Its onClick branch is empty, because seekbar changes go through the seek listener.
            it.videoActCtlVolumeSeekbar?.setOnClickListener(this)
            it.videoActCtlVolumeUp?.setOnClickListener(this)
        }
    }

    // 更音量露条
    private fun updateVolumeBar(context: Context?) {
        context?.let {
            val currentVolume = VolumeUtils.getCurrentVolume(it)
            // Multiplying before dividing keeps precision: a current volume of 7 with a maximum of
            // 15 gives 700/15 = 46.
            binding?.includeCtrlLayout?.videoActCtlVolumeSeekbar?.progress = (currentVolume * 100) / maxVolume
        }
    }

    // 更新播放类型
    fun updatePlayType(playType: Boolean) {
        binding?.includeCtrlLayout?.let {
            // True shows the selected tip with the repeat-play label, and false shows the
            // sequential-play label.
            if (playType) {
                it.videoActCtlPlaytypeTips?.isSelected = true
                it.videoActCtlPlaytypeDesc?.text = "重复播放"
            } else {
                it.videoActCtlPlaytypeTips?.isSelected = false
                it.videoActCtlPlaytypeDesc?.text = "顺序播放"
            }
        }
    }

    // 更新视频状态
    fun updateVideoState(playStatus: Boolean, bean: VideoBean?) {
        binding?.includeCtrlLayout?.let {
            // Only an explicit selected == false skips the update. A null bean or a null flag
            // still updates the controls.
            if (bean?.selected != false) {
                // An awaiting item disables play and shows the disabled icon. Otherwise play is
                // re-enabled, the selector drawable is restored and its selected state follows
                // playStatus.
                if (bean?.isAwait == true) {
                    it.videoActCtlVideoPlay?.isEnabled = false
                    it.videoActCtlVideoPlay?.setImageResource(R.mipmap.ly_video_ctl_play_disable)
                } else {
                    it.videoActCtlVideoPlay?.isEnabled = true
                    it.videoActCtlVideoPlay?.isSelected = playStatus
                    it.videoActCtlVideoPlay?.setImageResource(R.drawable.ly_btn_video_play_selector)
                }
                // A null flag leaves the button enabled, and only an explicit false disables it.
                it.videoActCtlVideoNext?.isEnabled = bean?.hasNext != false
                it.videoActCtlVideoPre?.isEnabled = bean?.hasPreview != false
                it.videoActCtlVideoTitle?.text = bean?.ctlDesc
                ImageLoader.load(context, it.videoActCtlVideoIcon, bean?.videoIcon)
            }
        }
    }

    /**
     * 增加音量
     */
    fun increaseVolume() {
        context?.let {
            // Changes the volume by one device unit, not one seekbar percent. The seekbar catches
            // up when VolumeReceiver gets the system change.
            VolumeUtils.setVolume(it, VolumeUtils.getCurrentVolume(it) + 1)
        }
    }

    /**
     * 减小音量
     */
    fun decreaseVolume() {
        context?.let {
            VolumeUtils.setVolume(it, VolumeUtils.getCurrentVolume(it) - 1)
        }
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        binding?.includeCtrlLayout?.let {
            // Compares the tapped view's id with each control's id, and the first match wins.
            when (v?.id) {
                it.videoActCtlVideoPre?.id -> {
                    listener?.onPrev()
                }
                it.videoActCtlVideoPlay?.id -> {
                    listener?.onPlayOrPause(true)
                }
                it.videoActCtlVideoNext?.id -> {
                    listener?.onNext()
                }
                it.videoActCtlFeedback?.id -> {
                    LyStatisticHelper.operationClick("video_page","反馈")
                    showFeedback()
                }
                it.videoActCtlDefinition?.id -> {
                    ToastUtils2.showShort("即将推出更高清画质")
                    LyStatisticHelper.operationClick("video_page","点击切换画质按钮")
                }
                it.videoActCtlPlaytype?.id -> {
                    showTips(null, null)
                }
                it.videoActCtlVolumeDown?.id -> {
                    LyStatisticHelper.operationClick("video_page","调整音量")
                    decreaseVolume()
                }
                it.videoActCtlVolumeSeekbar?.id -> {

                }
                it.videoActCtlVolumeUp?.id -> {
                    LyStatisticHelper.operationClick("video_page","调整音量")
                    increaseVolume()
                }
            }
        }
    }

    /**
     * 调整声音
     */
    fun seekVolume(curProcess: Int) {
        context?.let {
            // Integer scaling from percent to device units. For example, 33 with maxVolume 15
            // gives 495/100 = 4, and 100 gives exactly maxVolume.
            VolumeUtils.setVolume(it, curProcess * maxVolume / 100)
        }
    }
}
