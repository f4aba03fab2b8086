/*
 * Renders a home-screen video card from a VideoWeatherBean. setData flattens the bean's dated
 * batches into at most three videos plus matching popup entries, and refreshViews draws the video
 * at mCheckedIndex. The bean-taking constructor inflates, binds and wires clicks in that order.
 * Without a bean nothing is inflated, so every binding access is skipped. mCheckedIndex is the
 * state shared by the popup, the renderer and navigation: a popup pick stores it and immediately
 * opens the video list, where indexes 0 to 2 name a dated video and 3 the full list.
 */
package com.module.video.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.event.TsHomeVideoGuideEvent
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.video.core.bean.LyChooseBean
import com.module.video.databinding.LyVideoViewHomeBinding
import com.service.video.VideoService
import com.service.video.bean.VideoBean
import com.service.video.bean.VideoWeatherBean
import org.simple.eventbus.EventBus
import unnamed.CornerRadiusTransform
import unnamed.ImageLoader
import unnamed.IndexSelectionListener
import unnamed.Logger
import unnamed.ClickGuard
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.ToastUtils3
import unnamed.DateChoosePopupHelper
import unnamed.NetworkUtils
import unnamed.OnPopupDismissListener
import unnamed.OnPopupShowListener

class LyVideoView : LinearLayout {
    lateinit var mContext: Context

    var binding: LyVideoViewHomeBinding? = null
    /**
     * Index of the shown video in mVideoData and of its label in mDateChooseList; the date popup
     * also writes it, where 3 means the closing entry.
     */
    var mCheckedIndex: Int = 0
    var mTitle: String? = null
    var mVideoData: ArrayList<PublishedVideo>? = null
    var mDateChooseList: ArrayList<LyChooseBean>? = null


    /**
     * Running position while setData walks the batches; it is reset on each call and stays at 2
     * once the three-video limit is hit.
     */
    var count: Int = 0

    var isDown: Boolean = true
    /**
     * Looked up once per instance and may be null; every navigation path skips the call in that
     * case.
     */
    private val videoService: VideoService? =
        ServiceLocator.getInstance().getService(VideoService::class.java)

    /**
     * Assigns mContext after delegating, because the three-argument constructor does not assign
     * it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Delegates with null attrs; when videoWeatherBean is null, binding stays null and the card
     * shows nothing.
     */
    constructor(context: Context, attrs: AttributeSet?, videoWeatherBean: VideoWeatherBean?) : this(
        context,
        null
    ) {
        mContext = context
        if (mContext == null) return

        videoWeatherBean?.let {
            inflateBinding()
            bind(videoWeatherBean)
            bindClickListeners()
        }
    }

    /**
     * When content is null, this returns after updating mTitle and count but before replacing the
     * lists, so the previous videos stay in place.
     */
    private fun setData(videoWeatherBean: VideoWeatherBean) {
        count = 0
        mTitle = videoWeatherBean.title
        val list = videoWeatherBean.content ?: return
        mVideoData = ArrayList<PublishedVideo>()
        mDateChooseList = ArrayList<LyChooseBean>()

        for (i in list) {
            val publishBatchDate = i.publishBatchDate

            val videoList = i.list
            if (videoList == null) continue
            for (videoBean in videoList) {
                if (videoBean == null) continue
                mVideoData!!.add(PublishedVideo(publishBatchDate, videoBean))

                // Each popup entry is labelled batch date, slash, property and sits at the same
                // index as its video in mVideoData, which refreshViews relies on when it reads the
                // label by index.
                val chooseBean =
                    LyChooseBean("$publishBatchDate/${videoBean.property}")
                chooseBean.checked = count == mCheckedIndex
                chooseBean.position = count
                mDateChooseList!!.add(chooseBean)

                // After three videos, a closing entry leads to the full video list
                if (count >= 2) {
                    val lyChooseBean = LyChooseBean("更多视频")
                    lyChooseBean.checked = false
                    // Example: batches A=[v1,v2] and B=[v3,v4] give entries 0 to 2 for v1 to v3
                    // and this entry at 3, and v4 is never added; with fewer than three videos no
                    // closing entry is added.
                    lyChooseBean.position = count + 1
                    mDateChooseList!!.add(lyChooseBean)
                    return
                }
                count++
            }
        }
    }

    fun inflateBinding() {
        binding = LyVideoViewHomeBinding.inflate(
            LayoutInflater.from(mContext),
            this,
            true
        )
    }

    /**
     * The network is checked first; without it only a toast appears and no event is posted.
     */
    fun gotoDetailPage() {
        Logger.log("gotoDetailPage")
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils3.show(R.string.toast_string_tips_no_net)
            return
        }
        // Sent before navigating, with the same arguments the click handlers post.
        EventBus.getDefault().post(TsHomeVideoGuideEvent("", false))
        // Indexes below 3 are dated videos; the entry after them opens the full list
        if (mCheckedIndex < 3) {
            if (videoService == null) return

            videoService.gotoVideoListActivity(
                mContext,
                mVideoData?.get(mCheckedIndex)?.publishBatchDate,
                mVideoData?.get(mCheckedIndex)?.videoBean?.id,
                true
            )
        } else {
            if (videoService == null) return

            videoService.gotoVideoListActivity(mContext, "", "", false)
        }
    }


    fun bind(videoWeatherBean: VideoWeatherBean) {
        setData(videoWeatherBean)
        refreshViews()
    }

    fun bindClickListeners() {
        binding?.apply {
            videoMore.setOnClickListener { v: View? ->
                onMoreClick(
                    this@LyVideoView,
                    v
                )
            }
            videoCover.setOnClickListener { v: View? ->
                onCoverClick(
                    this@LyVideoView,
                    v
                )
            }
            topRlyt.setOnClickListener { v: View? ->
                onDateChooseClick(
                    this@LyVideoView,
                    v
                )
            }
        }
    }

    fun refreshViews() {
        // Resets the arrow to its collapsed icon; the title keeps its earlier text when mTitle is
        // empty.
        binding?.topImg?.setImageResource(R.mipmap.ly_icon_sprend_down)

        if (!TextUtils.isEmpty(mTitle)) {
            binding?.title?.setText(mTitle)
        }

        val videoList = mVideoData

        if (videoList.isNullOrEmpty()) return

        // mCheckedIndex carries over from earlier binds and popup selections; when it no longer
        // indexes an existing video, the first video is shown.
        if (mCheckedIndex !in videoList.indices) mCheckedIndex = 0
        val publishedVideo = videoList.get(mCheckedIndex) ?: return
        if (publishedVideo.videoBean == null) return

        val videoBean = publishedVideo.videoBean

        // Reads the label at the same index as the video, which only works because setData keeps
        // both lists aligned.
        binding?.topContent?.setText(mDateChooseList!!.get(mCheckedIndex).time)

        binding?.playCount?.setText("${videoBean!!.pageView}万次播放")

        binding?.publishTime?.setText("${publishedVideo.publishBatchDate}${videoBean.subTitle}")

        val layoutParams = binding?.videoCover?.getLayoutParams()
        val screenWidth = ScreenUtils.getScreenWidth(mContext)

        // Width left for the cover: screen width minus 54dp.
        val dpToPx = screenWidth - ScreenUtils.dpToPx(mContext, 54f)

        // Cover keeps a 1.75:1 aspect ratio
        if (layoutParams != null) {
            // On a 1080px screen at density 3, 54dp is 162px, so the height is (1080 - 162) / 1.75
            // = 524.57, truncated to 524.
            layoutParams!!.height = (dpToPx / 1.75).toInt()
        }

        // The 8dp rounding on all four corners runs after CenterCrop, so it is the cropped image
        // whose corners are rounded.
        val cornerRadiusTransform =
            CornerRadiusTransform(mContext, ScreenUtils.dpToPx(mContext, 8f).toFloat())
        cornerRadiusTransform.setCorners(true, true, true, true)
        val transform: RequestOptions = RequestOptions()
            .transform(CenterCrop(), cornerRadiusTransform)
        ImageLoader.loadImage(
            mContext,
            binding?.videoCover,
            videoBean.videoCover,
            transform
        )

        // Without a description the caption is hidden; otherwise mediaName and a colon are
        // prefixed when mediaName is present.
        if (TextUtils.isEmpty(videoBean.description)) {
            binding?.videoTitle?.setVisibility(GONE)
        } else {
            binding?.videoTitle?.setVisibility(VISIBLE)
            if (TextUtils.isEmpty(videoBean.mediaName)) {
                binding?.videoTitle?.setText(videoBean.description)
            } else {
                binding?.videoTitle?.setText("${videoBean.mediaName}:${videoBean.description}")
            }
        }
    }

    /**
     * Pairs each video with its batch's publishBatchDate, so rendering and navigation get both
     * from one list element.
     */
    data class PublishedVideo(val publishBatchDate: String?, val videoBean: VideoBean?) {

        override fun toString(): String {
            return "WeatherVideoBean(publishBatchDate=$publishBatchDate, videoBean=$videoBean)"
        }
    }

    companion object {
        /**
         * Used by the popup listener to navigate for the index it has just stored.
         */
        fun openDetailPage(view: LyVideoView) {
            view.gotoDetailPage()
        }


        /**
         * Tracker records the click before the fast-click gate, so rapid repeats are still tracked
         * but do nothing else. This handler always opens the whole list, whatever mCheckedIndex
         * holds.
         */
        private fun onMoreClick(view: LyVideoView, v: View?) {
            Tracker.onClick(v)
            if (ClickGuard.isFastClick()) return

            LyStatisticHelper.videoEntryClick("模块入口", "模块入口更多视频")
            if (view.videoService != null) view.videoService.gotoVideoListActivity(
                view.mContext,
                "",
                "",
                false
            )
            EventBus.getDefault().post(TsHomeVideoGuideEvent("", false))
        }

        private fun onCoverClick(view: LyVideoView, v: View?) {
            Tracker.onClick(v)
            if (ClickGuard.isFastClick()) return

            LyStatisticHelper.videoEntryClick("模块入口", "模块入口背景点击")
            // Falls back to the first video when mCheckedIndex is out of range, for example 3
            // after the closing entry was picked in the popup.
            val shownVideo = view.mVideoData?.getOrNull(view.mCheckedIndex) ?: view.mVideoData?.firstOrNull()
            if (view.videoService != null) view.videoService.gotoVideoListActivity(
                view.mContext,
                shownVideo?.publishBatchDate,
                shownVideo?.videoBean?.id,
                true
            )
            EventBus.getDefault().post(TsHomeVideoGuideEvent("", false))
        }

        private fun onDateChooseClick(view: LyVideoView, v: View?) {
            Tracker.onClick(v)
            if (ClickGuard.isFastClick()) return

            LyStatisticHelper.videoEntryClick("模块入口", "模块入口切换日期")

            // The popup helper is a shared instance, so each tap must set the list and call init
            // before show, or the popup would use another card's data or listeners.
            DateChoosePopupHelper.getInstance().setData(view.mDateChooseList)
            DateChoosePopupHelper.getInstance().init(
                view.mContext,
                if (view.binding == null) null else view.binding?.videoTimeChooseFlyt,
                object : IndexSelectionListener {
                    override fun onIndexSelected(index: Int) {
                        // The index is stored but the card is not redrawn before navigating; a
                        // later refreshViews resets a pick of 3 back to 0.
                        view.mCheckedIndex = index
                        DateChoosePopupHelper.getInstance().dismiss()
                        openDetailPage(view)
                    }
                },
                object : OnPopupDismissListener {
                    // Dismiss and show swap the arrow between its collapsed and expanded icons;
                    // both do nothing when no layout was inflated.
                    override fun onDismiss() {
                        if (view.binding == null) return
                        view.binding?.topImg?.setImageResource(R.mipmap.ly_icon_sprend_down)
                    }
                },
                object : OnPopupShowListener {
                    override fun onShow() {
                        if (view.binding == null) return
                        view.binding?.topImg?.setImageResource(R.mipmap.ly_icon_sprend_up)
                    }
                })
            DateChoosePopupHelper.getInstance().show()
        }
    }
}
