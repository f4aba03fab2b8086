/*
 * Builds a banner entry for a video that shows the banner's title, publish-time text and icon, and
 * logs a show event. Tapping the banner closes it through the close listener and opens the video
 * list, while tapping the close button only dismisses it. Only the four-argument constructor sets
 * mContext, the banner data and the listener, and inflates the layout. The two- and three-argument
 * constructors leave the view empty and mContext uninitialized. Both click handlers pass through a
 * fast-click guard before logging and closing.
 */
package com.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bytedance.applog.tracker.Tracker
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.video.databinding.LyVideoViewBottomBinding
import com.service.video.VideoService
import com.service.video.bean.BannerBean

import unnamed.ClickGuard
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.NetworkUtils
import unnamed.ResourceCloseable
import unnamed.ServiceLocator
import unnamed.TimeUtils
import unnamed.ToastUtils3

/**
 * 视频底部横幅入口
 */
class LyVideoBottomView : LinearLayout {
    var binding: LyVideoViewBottomBinding? = null

    var mCloseListener: ResourceCloseable? = null

    var mBannerBean: BannerBean? = null

    lateinit var mContext: Context

    /**
     * 跳转到视频页
     */
    fun gotoDetailPage() {
        Logger.log("gotoDetailPage")
        // With no connection it shows a toast and returns before looking up VideoService. A
        // missing service also skips navigation without any message.
        if (!NetworkUtils.isConnected(mContext)) {
            ToastUtils3.showLongResource(R.string.toast_string_tips_no_net)
            return
        }
        var videoService = ServiceLocator.getInstance().getService(VideoService::class.java)
        videoService?.gotoVideoListActivity(mContext, "", "", true)
    }

    private fun initView() {
        binding = LyVideoViewBottomBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding?.bottomRlyt?.setOnClickListener {
            Tracker.onClick(it)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            LyStatisticHelper.videoEntryClick("横幅入口", "点击进入")
            // The banner is closed before navigation starts, so it is dismissed even when
            // gotoDetailPage stops because there is no network.
            mCloseListener?.close()
            gotoDetailPage()
        }

        binding?.close?.setOnClickListener {
            Tracker.onClick(it)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            LyStatisticHelper.videoEntryClick("横幅入口", "点击关闭")
            mCloseListener?.close()
        }

        binding?.videoTitle?.text = mBannerBean?.title
        // 设置发布时间文案
        binding?.videoTips?.text = "${TimeUtils.formatTime(mBannerBean?.timestamp)}发布，快来看看吧！"
        ImageLoader.loadImage(mContext, binding?.videoIcon, mBannerBean?.iconUrl)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * This delegates through the two-argument chain first, so the fields are assigned and the
     * layout is inflated only after super has run. The show event is logged once for each instance
     * built this way.
     */
    constructor(
        mContext: Context,
        attrs: AttributeSet?,
        bannerBean: BannerBean?,
        mCloseListener: ResourceCloseable
    ) : this(mContext, null) {
        this.mBannerBean = bannerBean
        this.mCloseListener = mCloseListener
        this.mContext = mContext
        if (this.mContext != null) {
            initView()
        }
        LyStatisticHelper.videoEntryShow("横幅入口")
    }


    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr)

}
