/*
 * Shows one agriculture video card in a list, with a date picker for content batches, an embedded
 * player and a horizontal strip of episode buttons. bindData and updateItem call installData to
 * choose the batch for a date index and its first video, then formatLoop sets each video's preview
 * and next flags, initVideo prepares the player and initRecyclerView fills the button strip.
 * mContent, mVideoBean and curPosition are shared state: curPosition indexes mContent.list and is
 * moved by the next, previous and reset methods. Player clicks and status changes are forwarded to
 * mCallback, tagged with this row's layoutPosition where a position is passed.
 */
package com.module.video.core.holder

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.base.LyStatistic
import com.component.statistic.bean.LyEventBean
import com.component.statistic.helper.LyStatisticHelper
import com.component.videoplayer.LyPlayListener
import com.component.videoplayer.LyQSVideo
import com.component.videoplayer.LyQSVideoView
import com.component.videoplayer.media.LyAndroidMedia
import com.cyberia.sky.R
import com.module.video.LySpaceItemDecoration
import com.module.video.adapter.LyAgBtnItemAdapter
import com.module.video.core.bean.LyChooseBean
import com.module.video.core.bean.LyVideoAgItemBean
import com.module.video.databinding.LyLayoutItemVideoAgBinding
import com.service.video.bean.ContentEntity
import com.service.video.bean.VideoAgBean
import com.service.video.bean.VideoBean

import unnamed.AdShowCallback
import unnamed.DatePickerManager
import unnamed.DismissListener
import unnamed.DisplayUtils
import unnamed.IndexSelectionListener
import unnamed.VideoAdManager
import unnamed.VideoClickListener
import unnamed.VideoPlayerListener

/**
 * autoPlay is used once: initVideo clears it after the first successful start, so rebinding or
 * choosing another date does not autoplay again.
 */
class LyVideoAgricultureItemHolder(
    binding: LyLayoutItemVideoAgBinding, callback: VideoPlayerListener?,
    publishDate: String? = "", property: String? = "", autoPlay: Boolean = false
) : LyVideoBaseItemHolder<LyVideoAgItemBean>(binding.root), View.OnClickListener {

    /**
     * Kept from the last bindData so that updateItem can rebuild the card for another date without
     * new input.
     */
    private var mData: VideoAgBean? = null
    private var mBinding: LyLayoutItemVideoAgBinding? = null
    var mCallback: VideoPlayerListener? = null
    private var mPublishDate: String? = null
    private var mProperty: String? = null
    private var mContent: ContentEntity? = null
    private var mVideoBean: VideoBean? = null
    /**
     * Index into mContent.list of the current video. The reset methods move it just outside the
     * list so the next step lands on an end: onResetNextVideo sets -1, so onNextVideo moves to 0,
     * and onResetPreVideo sets it to the list size, so with 3 videos onPreVideo moves to 2.
     */
    private var curPosition = -1
    /**
     * Written by onPause and read by onResume, so playback resumes only if it was running when the
     * card was paused.
     */
    var playStatus = false
    var btnAdapter: LyAgBtnItemAdapter? = null
    private var autoPlay = false
    /**
     * Rebuilt by every installData call and passed to the date picker in onClick, so it always
     * mirrors the most recently installed batch.
     */
    var mDateList: MutableList<LyChooseBean>? = mutableListOf()

    init {
        mBinding = binding
        mCallback = callback
        mPublishDate = publishDate
        mProperty = property
        this.autoPlay = autoPlay
    }

    /**
     * Position comes from indexOf, so an item equal to an earlier one gets that earlier index. In
     * a row other than 0 with 3 videos, every video gets hasPreview true and only index 2 gets
     * hasNext false.
     */
    private fun formatLoop() {
        mContent?.list?.forEach {
            val index = mContent?.list?.indexOf(it) ?: 0
            it.hasPreview = hasPreview(index)
            it.hasNext = hasNext(index == (mContent?.list?.size ?: 0) - 1)
        }
    }

    /**
     * The row at layoutPosition 0 always reports a next video. Other rows report none only for the
     * last video, which is when isLast is true.
     */
    private fun hasNext(isLast: Boolean): Boolean {
        if (layoutPosition == 0) return true
        if (isLast) {
            return false
        } else {
            return true
        }
    }

    /**
     * Rows other than layoutPosition 0 always report a previous video; row 0 reports none only for
     * its first video.
     */
    private fun hasPreview(index: Int): Boolean {
        if (layoutPosition != 0) return true
        if (index == 0) {
            return false
        } else {
            return true
        }
    }

    /**
     * Runs on every bindData and replaces the player's click and state listeners, so each one
     * forwards to the current mCallback.
     */
    private fun initListener() {
        mBinding?.videoCommonItemSelectrlyt?.setOnClickListener(this)
        mBinding?.videoCommonItemVideoview
            ?.setOnVideoViewClickListener(object : LyQSVideoView.OnVideoViewClickListener {
                override fun onDefinitionClick(v: View?) {
                    mCallback?.onDefinitionClick(v)
                }

                override fun onEnterFullClick(v: View?) {
                    mCallback?.onEnterFullClick(v)
                }

                override fun onFeedbackClick(v: View?) {
                    mCallback?.onFeedback()
                }

                override fun onOrderClick(v: View?, tips: View?) {
                    mCallback?.onOrderClick(v, tips)
                }

                override fun onFrameClick(v: View?) {
                    // The row is reported as active before the frame click is forwarded, so the
                    // callback already knows which row was tapped when it handles the click.
                    mCallback?.onClickActiveItem(layoutPosition)
                    mCallback?.onFrameClick(v)
                }

                override fun onFullBackClick(v: View?) {
                    mCallback?.onFullBackClick(v)
                }

                override fun onFullBackPressed() {
                    mCallback?.onFullBackPressed()
                }

                override fun onFullFrameClick(v: View?) {
                    mCallback?.onFullFrameClick(v)
                }

                override fun onFullPlayOrPauseClick(v: View?) {
                    mCallback?.onFullPlayOrPauseClick(v)
                }

                override fun onFullVideoSeekChanged(progress: Int) {
                    mCallback?.onFullVideoSeekChanged(progress)
                }

                override fun onPlayOrPauseClick(v: View?) {
                    mCallback?.onPlayOrPauseClick(v)
                }

                override fun onQuitFullClick(v: View?) {
                    mCallback?.onQuitFullClick(v)
                }

                // The player's seek event is forwarded as a voice seek, not a video seek.
                override fun onSeekChanged(process: Int) {
                    mCallback?.onVoiceSeek(process)
                }

                override fun onVideoSeekChanged(progress: Int) {
                    mCallback?.onVideoSeekChanged(progress)
                }
            })
        mBinding?.videoCommonItemVideoview?.setOnStateChangeListener(object : LyQSVideoView.OnStateChangeListener {

            override fun onEnterFull() {
                mCallback?.onEnterFull()
            }

            override fun onQuitFull() {
                mCallback?.onQuitFull()
            }
        })
    }

    private fun initRecyclerView(data: ContentEntity?) {
        // The first call creates the layout manager, spacing decoration and adapter. Later calls
        // only replace the adapter's data, so the decoration is never added twice.
        mBinding?.videoCommonItemRecyclerview?.apply {
            if (btnAdapter == null) {
                val layoutManager: LinearLayoutManager =
                    LinearLayoutManager(mContext)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                mBinding?.videoCommonItemRecyclerview?.layoutManager = layoutManager
                // Gap of 8 dp between buttons, converted to pixels for the decoration.
                val space = DisplayUtils.dp2px(mContext, 8)
                mBinding?.videoCommonItemRecyclerview?.addItemDecoration(LySpaceItemDecoration(space))
                btnAdapter = LyAgBtnItemAdapter(data?.list).apply {
                    setVideoCallback(object : VideoClickListener {
                        override fun onVideoSelected(bean: VideoBean?) {
                            // When an ad is available, the chosen video starts only after
                            // onAdFinished; otherwise it starts at once. Both paths log the same
                            // statistic first.
                            val adAvailable = VideoAdManager.instance?.isVideoAdAvailable() ?: false
                            if (adAvailable) {
                                VideoAdManager.instance?.showPreferredAd(
                                    mContext as Activity, bean?.adDesc, object : AdShowCallback {
                                        override fun onAdFinished() {
                                            LyStatisticHelper.farmingPlayClick("video_page",bean?.title+bean?.subTitle)
                                            updateItemVideo(bean)
                                        }
                                    })
                            } else {
                                LyStatisticHelper.farmingPlayClick("video_page",bean?.title+bean?.subTitle)
                                updateItemVideo(bean)
                            }
                        }
                    })
                }
                mBinding?.videoCommonItemRecyclerview?.adapter = btnAdapter
            } else {
                btnAdapter?.replace(data?.list)
            }
        }
        // Shows the batch date of the installed content, or nothing when no content matched.
        mBinding?.videoCommonItemSelectDate?.text = data?.publishBatchDate
    }

    private fun initVideo(video: VideoBean?) {
        // A waiting video shows only its cover in the await view; the player is released and
        // hidden, and setUp is skipped, so no URL is loaded.
        if (video == null) return
        val path = video?.videoUrl?.smooth
        mBinding?.videoCommonItemVideoview?.apply {

            if (video.isAwait == true) {
                Glide.with(mContext).load(video.videoCoverId).into(mBinding?.videoCommonItemAwait!!)
                release()
                setDecodeMedia(LyAndroidMedia::class.java)
                enterFullMode = 0
                visibility = View.INVISIBLE
                mBinding?.videoCommonItemAwait?.apply {
                    visibility = View.VISIBLE
                }
                return
            }
            mBinding?.videoCommonItemAwait?.apply {
                visibility = View.GONE
            }

            //显示封面
            visibility = View.VISIBLE
            val holderContext = this@LyVideoAgricultureItemHolder.context
            if (holderContext != null) {
                try {
                    // Cover loading is skipped for a destroyed or finishing activity; the try also
                    // catches exceptions from the load.
                    val activityGone = (holderContext is Activity && holderContext.isDestroyed)
                            || (holderContext is Activity && holderContext.isFinishing)
                    if (!activityGone) {
                        Glide.with(holderContext).load(video?.videoCover).into(coverImageView)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            release()
            //release重置了，重新设置
            setDecodeMedia(LyAndroidMedia::class.java)
            path?.apply {
                // setUp runs only for a non-empty smooth URL; otherwise the player keeps whatever
                // state release left.
                if (path.isNotEmpty())
                    setUp(LyQSVideo.Build(path).title(video?.title + video?.subTitle).playCount(video.playCount).build())
            }
            enterFullMode = 0
            setPlayListener(object : LyPlayListener {
                override fun onMode(mode: Int) {}
                override fun onEvent(what: Int, vararg extra: Int?) {
                    // Only event code 10 is acted on; it reports this row as the active item.
                    if (what == 10) {
                        mCallback?.onClickActiveItem(layoutPosition)
                    }
                }

                override fun onStatus(status: Int) {
                    Log.w("dkkk", "--->>> 播放状态：$status")
                    // 5: playback completed, 101: full screen mode
                    if (status == 5) {
                        if (this@apply.currentMode == 101) {
                            LyStatisticHelper.fullPageClick("播放完毕")
                        } else {
                            LyStatisticHelper.farmingPlayClick("video_page", "播放完毕")
                        }
                        // Completion reports only the row position; every other status also passes
                        // the video.
                        mCallback?.onPlayComplete(layoutPosition)
                    } else {
                        mCallback?.onPlayStatus(layoutPosition, status, video)
                    }
                }
            })
            // autoPlay is cleared before play, so only the first initVideo with a URL starts
            // automatically. An empty URL, or autoPlay being off, leads to the log line.
            if (!TextUtils.isEmpty(url) && autoPlay) {
                autoPlay = false
                play()
            } else {
                Log.w("dkkk", "---> video 农业视频播放地址为空")
            }
        }
    }

    /**
     * Always installs date index 0, so a fresh bind shows the first batch. The order matters:
     * formatLoop needs mContent set, and initVideo and initRecyclerView use the values returned by
     * installData.
     */
    override fun bindData(data: LyVideoAgItemBean?, mutableList: MutableList<Any>?) {
        super.bindData(data, mutableList)
        if (data == null) return
        mData = data.data
        mBinding?.videoCommonItemTitle?.apply {
            text = mData?.title
        }
        mBinding?.videoCommonItemTips?.apply {
            setImageResource(R.mipmap.ly_video_common_item_tips)
        }
        installData(mData, 0).apply {
            mContent = first
            mVideoBean = second
            formatLoop()
        }
        initVideo(mVideoBean)
        initRecyclerView(mContent)
        initListener()
    }

    /**
     * Matches by id, marks the match selected and makes it curPosition and mVideoBean, and
     * deselects all others. With a null video every item is deselected, curPosition stays as it
     * was, and initVideo returns at once.
     */
    private fun updateItemVideoStatus(video: VideoBean?) {
        mContent?.list?.forEach {
            // A null id on either side counts as no match.
            val sameVideo = video != null && video?.id?.equals(it.id) ?: false
            if (sameVideo) {
                curPosition = mContent?.list?.indexOf(it) ?: -1
                mVideoBean = it
                it?.selected = true
            } else {
                it?.selected = false
            }
        }

        initVideo(video)
        mBinding?.videoCommonItemRecyclerview?.smoothScrollToPosition(curPosition)
        mBinding?.videoCommonItemRecyclerview?.adapter?.notifyDataSetChanged()
    }

    /**
     * Playback starts only for a non-null video that is not waiting and only after initVideo has
     * set a URL.
     */
    fun updateItemVideo(video: VideoBean?) {
        updateItemVideoStatus(video)
        if (video != null && video?.isAwait != true) {
            mBinding?.videoCommonItemVideoview?.apply {
                if (!TextUtils.isEmpty(url)) {
                    play()
                } else {
                    Log.w("dkkk", "---> video 农业视频1播放地址为空")
                }
            }
        }
    }

    override fun updatePlaytypeUI(type: Boolean) {
        mBinding?.videoCommonItemVideoview?.updatePlaytypeUI(type)
    }

    /**
     * Rebuilds mDateList with only the entry at select checked, takes that batch, deselects all
     * its videos and returns it with its first video. For 3 batches and select 1, the flags are
     * [false, true, false] and the pair is content[1] with content[1].list[0]. A select with no
     * matching batch returns (null, null).
     */
    private fun installData(data: VideoAgBean?, select: Int,isSelected:Boolean = false):Pair<ContentEntity?,VideoBean?> {
        mDateList?.clear()
        var latestX:ContentEntity? = null
        data?.content?.forEach {
            val index = data?.content?.indexOf(it)
            var bean = LyChooseBean(it.publishBatchDate)
            bean.position = index ?: 0
            if (index == select) {
                bean.checked = true
                latestX = it
            } else {
                bean.checked = false
            }
            mDateList?.add(bean)
        }
        // Resets the current position to the first video of the new batch.
        curPosition = 0
        var listElem: VideoBean? = null
        latestX?.apply {
            list?.forEach {
                it.selected = false
            }
        }
        listElem = latestX?.list?.get(curPosition)
        // The first video is marked selected only in row 0 or when the user chose the date; other
        // rows show the strip with nothing selected.
        if(layoutPosition == 0 || isSelected)  listElem?.apply { selected = true }
        return Pair(latestX, listElem)
    }

    /**
     * Acts only on the date-selector layout. A chosen index reinstalls the card with selection
     * forced on and closes the picker, and the tips view stays selected while the picker is open.
     */
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        //切换下拉菜单选择按钮
        if (v?.id == mBinding?.videoCommonItemSelectrlyt?.id) {
            DatePickerManager.instance!!.data = mDateList
            DatePickerManager.instance?.show(mContext,mBinding?.videoCommonItemPickflyt, object : IndexSelectionListener {
                override fun onIndexSelected(index: Int) {
                    LyStatisticHelper.farmingPlayClick("video_page","切换日期")
                    updateItem(index,true)
                    DatePickerManager.instance?.dismiss()
                }
            }, object : DismissListener {
                override fun onDismiss() {
                    mBinding?.videoCommonItemSelectTips?.isSelected = false
                }
            })
            // Set after show so the arrow reflects the open picker; the dismiss listener clears
            // it.
            mBinding?.videoCommonItemSelectTips?.isSelected = true
            DatePickerManager.instance?.refresh()
        }
    }

    /**
     * index:选中日期
     */
    fun updateItem(index: Int,isSelected:Boolean) {
        // Unlike bindData, this does not call initListener, so the listeners set at bind time stay
        // in place.
        installData(mData, index,isSelected).apply {
            mContent = first
            mVideoBean = second
            formatLoop()
            initVideo(mVideoBean)
            initRecyclerView(mContent)
        }
    }

    override fun onResetVideo() {
        mContent?.list?.forEach {
            it.selected = false
        }
        mBinding?.videoCommonItemRecyclerview?.adapter?.notifyDataSetChanged()
    }

    override fun isPlaying(): Boolean {
        return mBinding?.videoCommonItemVideoview?.isPlaying ?: false
    }

    /**
     * Records whether playback was running before pausing, which is the only thing onResume
     * checks.
     */
    override fun onPause() {
        mBinding?.videoCommonItemVideoview?.apply {
            playStatus = isPlaying
            pauseAuto()
        }
    }

    override fun onPauseVideo() {
        mBinding?.videoCommonItemVideoview?.pauseAuto()
    }

    override fun onResume() {
        if (playStatus) {
            mBinding?.videoCommonItemVideoview?.play()
        }
    }

    fun onBackPressed() {
        mBinding?.videoCommonItemVideoview?.onBackPressed()
    }

    override fun onPlayOrPause() {
        // Returns when the list is missing, and ignores toggling for a waiting video, which has no
        // loaded source.
        val video = mContent?.list?.get(curPosition) ?: return
        if (video?.isAwait == true){
            return
        }
        mBinding?.videoCommonItemVideoview?.apply {
            if (isPlaying) {
                pauseAuto()
            } else {
                play()
            }
        }
    }

    override fun playVideo() {

    }

    override fun onPlayVideo() {
        mBinding?.videoCommonItemVideoview?.play()
    }

    override fun onDestory() {
        // Release comes before destroy, matching the release-then-reuse order used in initVideo.
        mBinding?.videoCommonItemVideoview?.release()
        mBinding?.videoCommonItemVideoview?.destroy()
    }

    /**
     * Looks ahead without moving curPosition. With 3 videos and curPosition 2, next is 3, so it
     * returns null.
     */
    override fun nextVideo(): VideoBean? {
        val size = mContent?.list?.size ?: 0
        val next = curPosition + 1
        if (next >= size) {
            return null
        }
        return mContent?.list?.get(next)
    }

    /**
     * After onResetPreVideo sets curPosition to the list size, this returns the last video; at
     * index 0 it returns null.
     */
    override fun previousVideo(): VideoBean? {
        val previous = curPosition - 1
        if (previous < 0) {
            return null
        }
        val size = mContent?.list?.size ?: 0
        return if (previous < size) mContent?.list?.get(previous) else null
    }

    /**
     * If the list is null, curPosition stays -1 instead of taking the size.
     */
    override fun onResetPreVideo() {
        curPosition = -1
        mContent?.list?.apply {
            curPosition = size
            forEach {
                it.selected = false
            }
        }
        mBinding?.videoCommonItemRecyclerview?.adapter?.notifyDataSetChanged()
    }

    override fun onResetNextVideo() {
        curPosition = -1
        mContent?.list?.forEach {
            it.selected = false
        }
        mBinding?.videoCommonItemRecyclerview?.adapter?.notifyDataSetChanged()
    }

    override fun onUpdateVoiceSeekbar() {
        mBinding?.videoCommonItemVideoview?.setSeekBarProgress(mContext)
    }

    /**
     * Reloads the current video only when curPosition is inside the list and that video is not
     * already selected, which avoids restarting the same video.
     */
    override fun onUpdateVideo() {
        val size = mContent?.list?.size ?: 0
        if (curPosition == -1 || curPosition >= size) return
        val video = mContent?.list?.get(curPosition)
        video?.apply {
            if (video.selected) return
            updateItemVideoStatus(video)
        }
    }

    /**
     * Steps back and loads the video there. Below 0 it is clamped to 0 and returns false, so the
     * caller can move on to another row.
     */
    override fun onPreVideo(): Boolean {
        val size = mContent?.list?.size ?: 0
        curPosition--
        if (curPosition < 0) {
            curPosition = 0
            return false
        }
        if (curPosition < size) {
            val video = mContent?.list?.get(curPosition)
            updateItemVideo(video)
        }
        return true
    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
    }

    /**
     * Reports a show event each time the card is attached, so scrolling it back into view logs
     * again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val bean = LyEventBean()
        bean.eventCode = "farming_play_show"
        bean.pageId = "video_page"
        LyStatistic.onClick(bean)
    }

    /**
     * Steps forward and plays. Past the end it clamps to the last index and returns false; with 3
     * videos and curPosition 2 it becomes 3, is set back to 2, and returns false.
     */
    override fun onNextVideo(): Boolean {
        val size = mContent?.list?.size ?: 0
        curPosition++
        if (curPosition >= size) {
            curPosition = size - 1
            return false
        }
        val video = mContent?.list?.get(curPosition)
        updateItemVideo(video)
        return true
    }
}
