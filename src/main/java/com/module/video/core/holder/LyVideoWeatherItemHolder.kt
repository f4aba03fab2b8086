/*
 * Shows one row of weather forecast videos: the player on top, a three-column grid of the videos
 * in one publish batch, and a date label that opens a popup of all batches. A bind, or a date
 * picked in the popup, selects the batch. formatData then fills missing morning, midday and
 * evening slots with placeholder entries, and formatLoop sets the loop flags. initVideo loads the
 * current entry into the player, and initRecyclerView refreshes the grid. The navigation methods
 * share curPosition, an index into the padded list, with the grid's click handler. Player events
 * and play states are passed on to the VideoPlayerListener.
 */
package com.module.video.core.holder

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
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
import com.module.video.LyGridSpaceItemDecoration
import com.module.video.adapter.LyBtnItemAdapter
import com.module.video.core.bean.LyChooseBean
import com.module.video.core.bean.LyVideoWeatherItemBean
import com.module.video.databinding.LyLayoutItemVideoWeatherBinding
import com.service.video.bean.ContentEntity
import com.service.video.bean.VideoBean
import com.service.video.bean.VideoWeatherBean
import unnamed.AdShowCallback
import unnamed.CoverHelper
import unnamed.DatePopupHelper
import unnamed.ImageLoader
import unnamed.IndexSelectionListener
import unnamed.PopupDismissListener
import unnamed.VideoAdManager
import unnamed.VideoClickListener
import unnamed.VideoPlayerListener

/**
 * The constructor stores the publish date, video id and auto-play flag that the next bindData uses
 * to pick the batch and the video. update() can replace them later.
 */
class LyVideoWeatherItemHolder(
    binding: LyLayoutItemVideoWeatherBinding,
    callback: VideoPlayerListener?,
    publishDate: String?,
    videoId: String?,
    autoPlay: Boolean
) : LyVideoBaseItemHolder<LyVideoWeatherItemBean>(binding.getRoot()),
    View.OnClickListener {

    //region field
    private var mData: VideoWeatherBean? = null

    /**
     * This is the batch being shown. formatData pads its list in place, so curPosition and the
     * grid both index the padded list.
     */
    private var mContent: ContentEntity? = null

    /**
     * The entry last chosen as current, which initVideo loads into the player.
     */
    private var mVideoBean: VideoBean? = null

    /**
     * Index of the current entry in mContent's list. onResetNextVideo sets it to -1 so that the
     * next onNextVideo lands on 0. onResetPreVideo sets it to the list size so that the next
     * onPreVideo lands on the last entry.
     */
    private var curPosition = -1

    /**
     * Never changes from 0. It is compared with layoutPosition, so only the row at adapter
     * position 0 marks its start video as selected and gets the special loop flags.
     */
    private var startIndex = 0

    /**
     * onPause saves here whether the player was playing, and onResume restarts playback only if it
     * was.
     */
    var playStatus = false
    internal var mBinding: LyLayoutItemVideoWeatherBinding?
    internal var mCallback: VideoPlayerListener?

    private var mPublishDate: String? = null

    private var mVideoId: String? = null

    /**
     * Created on the first initRecyclerView. Later binds only replace its list, so the layout
     * manager and the item decoration are added to the RecyclerView once.
     */
    var btnAdapter: LyBtnItemAdapter? = null

    /**
     * A one-shot flag. The first successful start in initVideo or playVideo clears it, so later
     * rebinds do not start playback again by themselves.
     */
    private var autoPlay = false

    /**
     * Rebuilt on every bind, with one LyChooseBean per batch, its position and whether it is the
     * chosen batch. onClick hands this list to the date popup.
     */
    var mDateList: MutableList<LyChooseBean>? = ArrayList()
    //endregion

    //region init
    init {
        mBinding = binding
        mCallback = callback
        mPublishDate = publishDate
        mVideoId = videoId
        this.autoPlay = autoPlay
    }
    //endregion

    //region bind
    override fun bindData(bean: LyVideoWeatherItemBean?, payloads: List<Any?>?) {
        // The path depends on the stored publish date. With none, installData takes the batch at
        // index 0 and a start video derived from auto-play. With a date, the batch whose
        // publishBatchDate matches is chosen, and the entry whose id matches mVideoId becomes
        // current. The shared tail must come after these steps, because formatLoop, initVideo and
        // initRecyclerView read the mContent and mVideoBean set there.
        super.bindData(bean, payloads)
        if (bean == null) {
            return
        }
        Log.w("dkkk", "---> bindData <<<---")
        mData = bean.data
        mBinding?.let {
            it.videoWeatherItemTitle?.text = mData?.title
            it.videoWeatherItemTips?.setImageResource(R.mipmap.ly_video_common_item_tips)
        }

        if (TextUtils.isEmpty(mPublishDate)) {
            val pair = installData(mData, 0)
            mContent = pair.first
            mVideoBean = pair.second
        } else {
            //创建弹出列表数据
            mDateList?.clear()
            // If no batch date matches, mContent keeps whatever an earlier bind left in it, and
            // every popup entry is unchecked.
            if (mData != null) {
                mData?.content?.let {
                    for (item in it) {
                        val chooseBean = LyChooseBean(item.publishBatchDate)
                        chooseBean.position = it.indexOf(item)
                        if (mPublishDate != null && mPublishDate == item.publishBatchDate) {
                            mContent = item
                            chooseBean.checked = true
                        } else {
                            chooseBean.checked = false
                        }
                        mDateList?.add(chooseBean)
                    }
                }
            }
            // The padding runs before the id search, so curPosition records an index into the
            // padded list that the grid and navigation use.
            formatData(mContent)
            mContent?.let {
                it.list?.let { list ->
                    for (entity in list) {
                        // If no id matches, curPosition and mVideoBean keep their earlier values,
                        // and every entry in the batch is deselected.
                        if (mVideoId != null && mVideoId == entity.id) {
                            curPosition = list.indexOf(entity)
                            mVideoBean = entity
                            entity?.selected = true
                        } else {
                            entity?.selected = false
                        }
                    }
                }
            }
        }
        formatLoop()
        initVideo(mVideoBean)
        initRecyclerView(mContent)
        initListener()
    }

    private fun initListener() {
        // A tap on the date area is handled in onClick, which opens the batch popup.
        mBinding?.videoWeatherItemSelectrlyt?.setOnClickListener(this)
        // Player view events are forwarded one to one to mCallback. A frame tap first reports this
        // row's layoutPosition as the active item.
        mBinding?.videoCommonItemVideoview?.setOnVideoViewClickListener(object :
            LyQSVideoView.OnVideoViewClickListener {
            override fun onVideoSeekChanged(progress: Int) {
                mCallback?.onVideoSeekChanged(progress)
            }

            override fun onFullVideoSeekChanged(progress: Int) {
                mCallback?.onFullVideoSeekChanged(progress)
            }

            override fun onQuitFullClick(v: View?) {
                mCallback?.onQuitFullClick(v)
            }

            override fun onEnterFullClick(v: View?) {
                mCallback?.onEnterFullClick(v)
            }

            override fun onFrameClick(v: View?) {
                mCallback?.onClickActiveItem(layoutPosition)
                mCallback?.onFrameClick(v)
            }

            override fun onSeekChanged(process: Int) {
                mCallback?.onVoiceSeek(process)
            }

            override fun onPlayOrPauseClick(v: View?) {
                mCallback?.onPlayOrPauseClick(v)
            }

            override fun onFullBackClick(v: View?) {
                mCallback?.onFullBackClick(v)
            }

            override fun onFullPlayOrPauseClick(v: View?) {
                mCallback?.onFullPlayOrPauseClick(v)
            }

            override fun onFullBackPressed() {
                mCallback?.onFullBackPressed()
            }

            override fun onDefinitionClick(v: View?) {
                mCallback?.onDefinitionClick(v)
            }

            override fun onFeedbackClick(v: View?) {
                mCallback?.onFeedback()
            }

            override fun onOrderClick(v: View?, tips: View?) {
                mCallback?.onOrderClick(v, tips)
            }

            override fun onFullFrameClick(v: View?) {
                mCallback?.onFullFrameClick(v)
            }
        })

        // Entering and leaving full screen are passed straight to the callback.
        mBinding?.videoCommonItemVideoview?.setOnStateChangeListener(object :
            LyQSVideoView.OnStateChangeListener {
            override fun onEnterFull() {
                mCallback?.onEnterFull()
            }

            override fun onQuitFull() {
                mCallback?.onQuitFull()
            }
        })
    }

    private fun initRecyclerView(contentEntity: ContentEntity?) {
        // The first call sets up the grid. Later calls only swap the adapter's list, so repeated
        // binds do not stack item decorations.
        mBinding?.videoWeatherItemRecyclerview?.let { rv ->
            if (btnAdapter == null) {
                rv.layoutManager = GridLayoutManager(mContext, 3)
                // The grid has 3 columns with 8 dp of spacing, converted to pixels for this
                // context.
                val space = CoverHelper.instance.dpToPx(mContext, 8)
                rv.addItemDecoration(LyGridSpaceItemDecoration(3, 1, space))
                btnAdapter = LyBtnItemAdapter(contentEntity?.list)
                // When a grid entry is picked and a video ad is available for a real entry, the
                // statistic and the switch wait until onAdFinished. Placeholder entries, null
                // beans or no ad skip straight to updateItemVideo.
                btnAdapter?.setVideoCallback(object : VideoClickListener {
                    override fun onVideoSelected(bean: VideoBean?) {
                        val videoAdManager = VideoAdManager.getInstance()
                        val showVideoAd = videoAdManager?.isVideoAdAvailable() ?: false
                        if (showVideoAd && bean != null && !bean.isAwait) {
                            // The cast requires the holder's context to be an Activity.
                            VideoAdManager.getInstance()
                                ?.showPreferredAd(
                                    mContext as Activity,
                                    bean?.adDesc,
                                    object : AdShowCallback {
                                        //广告播放完毕后回调
                                        override fun onAdFinished() {
                                            LyStatisticHelper.videoPlayClick("video_page",bean?.title)
                                            updateItemVideo(bean)
                                        }
                                    })
                        } else {
                            LyStatisticHelper.videoPlayClick("video_page",bean?.title)
                            updateItemVideo(bean)
                        }
                    }
                })
                rv.adapter = btnAdapter
            } else {
                btnAdapter?.replace(contentEntity?.list)
            }
        }

        // The label shows the batch date, or is cleared when contentEntity is null.
        mBinding?.videoWeatherItemSelectDate?.text = contentEntity?.publishBatchDate
    }

    /**
     * A null bean leaves the player untouched. Both branches release the previous media and set up
     * the new URL only when the smooth URL is non-empty. For a placeholder, the cover resource is
     * shown in the await view, the player is hidden, and status 5 is reported for this row. A real
     * entry gets its network cover and a play listener.
     */
    private fun initVideo(videoBean: VideoBean?) {
        if (videoBean == null) {
            return
        }
        val url = videoBean.videoUrl
        val qsUrl = url?.smooth
        Log.w("dkkk", "--->>> video $qsUrl")

        mBinding?.videoCommonItemVideoview?.let {
            // Placeholder entries have no playable content of their own, so only their cover image
            // is loaded.
            if (videoBean.isAwait) {
                Glide.with(mContext)
                    .load(videoBean.videoCoverId)
                    .into(mBinding?.videoCommonItemAwait!!)
                it.release()
                it.setDecodeMedia(LyAndroidMedia::class.java)
                if (!qsUrl.isNullOrEmpty()) {
                    it.setUp(
                        LyQSVideo.Build(qsUrl)
                            .title(videoBean.title)
                            .playCount(videoBean.playCount)
                            .build()
                    )
                }
                it.enterFullMode = 0
                it.visibility = View.INVISIBLE
                mBinding?.videoCommonItemAwait?.visibility = View.VISIBLE
                mCallback?.onClickActiveItem(layoutPosition)
                mCallback?.onPlayStatus(layoutPosition, 5, videoBean)
            } else {
                // Real entries reverse the visibility set for placeholders: the await view goes,
                // the player returns.
                mBinding?.videoCommonItemAwait?.visibility = View.GONE
                it.visibility = View.VISIBLE
                ImageLoader.load(context, it.getCoverImageView(), videoBean.videoCover)
                it.release()
                it.setDecodeMedia(LyAndroidMedia::class.java)
                if (!qsUrl.isNullOrEmpty()) {
                    it.setUp(
                        LyQSVideo.Build(qsUrl)
                            .title(videoBean.title)
                            .playCount(videoBean.playCount)
                            .build()
                    )
                }
                it.enterFullMode = 0
                // A new listener is attached on every call. It captures this videoBean, so
                // onPlayStatus reports the entry loaded here.
                it.setPlayListener(object : LyPlayListener {
                    override fun onEvent(what: Int, vararg extra: Int?) {
                        if (what == 10) {
                            // Event 10 reports this row as the active item.
                            mCallback?.onClickActiveItem(layoutPosition)
                        }
                    }
                    override fun onMode(mode: Int) {
                    }

                    override fun onStatus(status: Int) {
                        Log.w("dkkk", "--->>> 播放状态：$status")
                        // Status 5 sends a finish statistic: the full-page one when the current
                        // mode is 101, otherwise the list one. When nextVideo returns null, at the
                        // end of the list or before a placeholder, the window leaves full screen
                        // before onPlayComplete is called. Every other status is forwarded with
                        // the row position and the bean.
                        if (status == 5) {
                            if (it.getCurrentMode() == 101) {
                                LyStatisticHelper.fullPageClick("播放完毕")
                            } else {
                                LyStatisticHelper.videoPlayClick("video_page","播放完毕")
                            }
                            if(nextVideo() == null){
                                mBinding?.videoCommonItemVideoview?.quitWindowFullscreen()
                            }
                            mCallback?.onPlayComplete(layoutPosition)
                        } else {
                            mCallback?.onPlayStatus(layoutPosition, status, videoBean)
                        }
                    }
                })
                // Auto-play starts only when a URL was set and isAdAvailable returns false. If it
                // returns true, or null because there is no manager, autoPlay stays set so that
                // playVideo can start later.
                if (!TextUtils.isEmpty(it.getUrl()) && autoPlay) {
                    val videoAdManager = VideoAdManager.getInstance()
                    val showVideoAd = videoAdManager?.isAdAvailable("ly_video_insert")
                    if (showVideoAd == false) {
                        autoPlay = false
                        it.play()
                    }
                } else {
                    Log.w("dkkk", "---> video 播放地址为空")
                }

            }
        }
    }

    /**
     * Marks the batch at index in mDateList and pads it, then picks the start entry. Example: the
     * list holds the 午间 and 晚间 videos, and padding makes it [早间 placeholder, 午间, 晚间]. Without
     * auto-play curPosition is 0, so the placeholder is the start. With auto-play indexOfLast
     * finds 2. When all entries are placeholders, -1 is coerced to 0. An index with no batch
     * returns (null, null).
     */
    private fun installData(content: VideoWeatherBean?, index: Int): Pair<ContentEntity?, VideoBean?> {
        //创建弹出列表数据
        mDateList?.clear()
        var item: ContentEntity? = null
        var startVideo: VideoBean? = null
        content?.let { it ->
            it.content?.let {
                for (entity in it) {
                    val chooseBean = LyChooseBean(entity.publishBatchDate)
                    chooseBean.position = it.indexOf(entity)
                    if (it.indexOf(entity) == index) {
                        chooseBean.checked = true
                        item = entity
                    } else {
                        chooseBean.checked = false
                    }
                    mDateList?.add(chooseBean)
                }
            }
        }
        // Without autoPlay the position starts at the first entry. Otherwise it points at the last
        // real video in the list padded by formatData.
        formatData(item)
        if (!autoPlay) {
            curPosition = 0
        } else {
            item?.let {
                it.list?.let {
                    curPosition = it.indexOfLast { v -> !v.isAwait }.coerceAtLeast(0)
                }
            }
        }
        // All selected flags are cleared before the start entry is chosen. Only the row at
        // startIndex then marks that entry as selected.
        item?.let { it ->
            it.list?.let {
                for (entity in it) {
                    entity?.selected = false
                }
            }
        }
        item?.let {
            it.list?.let {
                startVideo = it.get(curPosition)
            }
        }
        if (layoutPosition == startIndex) {
            startVideo?.let {
                it.selected = true
            }
        }
        return Pair(item, startVideo)
    }

    /**
     * Matches by property, the slot label, not by id. The matching entry becomes current and
     * selected, and every other entry is deselected. A bean with a null property matches nothing.
     * The player is then reloaded with the bean passed in, and the whole grid is redrawn to show
     * the new selection.
     */
    private fun updateItemVideoStatus(bean: VideoBean?) {
        mContent?.let { it ->
            it.list?.let {
                for (entity in it) {
                    if (bean?.property?.let { it == entity.property } == true) {
                        curPosition = it.indexOf(entity)
                        mVideoBean = entity
                        entity?.selected = true
                    } else {
                        entity?.selected = false
                    }
                }
            }
        }

        //切换视频
        initVideo(bean)
        mBinding?.videoWeatherItemRecyclerview?.let { rv ->
            rv.adapter?.let {
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called after a date is picked in the popup. It repeats bindData's no-date path for the
     * chosen index but does not reattach listeners.
     */
    fun updateItem(index: Int) {
        val pair = installData(mData, index)
        mContent = pair.first
        mVideoBean = pair.second
        formatLoop()
        initVideo(mVideoBean)
        initRecyclerView(mContent)
    }

    /**
     * The grid, switching and playback all update first. Playback then starts only for a real
     * entry whose URL was set; placeholders just show their cover.
     */
    fun updateItemVideo(bean: VideoBean?) {
        updateItemVideoStatus(bean)
        if (bean == null || bean.isAwait) {
            return
        }
        mBinding?.videoCommonItemVideoview?.let {
            if (!TextUtils.isEmpty(it.getUrl())) {
                it.play()
            } else {
                Log.w("dkkk", "---> video updateItemVideo 播放地址为空")
            }
        }
    }

    override fun updatePlaytypeUI(playType: Boolean) {
        mBinding?.videoCommonItemVideoview?.updatePlaytypeUI(playType)
    }

    /**
     * Starts playback only if auto-play is still pending, and consumes the flag.
     */
    override fun playVideo() {
        if (autoPlay) {
            autoPlay = false
            mBinding?.videoCommonItemVideoview?.play()
        }
    }
    //endregion

    //region bd
    override fun onDestory() {
        // The player is released before it is destroyed, in that order.
        mBinding?.let { item ->
            item.videoCommonItemVideoview?.let {
                it.release()
                it.destroy()
            }
        }
    }

    /**
     * Only stores the values. They take effect at the next bindData.
     */
    override fun update(videoPublishDate: String?, videoId: String?, videoAutoPlay: Boolean) {
        mPublishDate = videoPublishDate
        mVideoId = videoId
        autoPlay = videoAutoPlay
    }
    //endregion

    //region other
    override fun isPlaying(): Boolean {
        // Returns false when there is no binding or no player view.
        return mBinding?.let{
            it.videoCommonItemVideoview?.isPlaying
        } ?: false
    }

    /**
     * Sends a show statistic every time the row is attached to the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lyEventBean = LyEventBean()
        lyEventBean.eventCode = "video_play_show"
        lyEventBean.pageId = "video_page"
        LyStatistic.onClick(lyEventBean)
    }

    fun onBackPressed() {
        mBinding?.videoCommonItemVideoview?.onBackPressed()
    }
    //endregion

    //region event
    override fun onPause() {
        // pauseAuto is used here, and playStatus remembers whether onResume should restart
        // playback.
        mBinding?.videoCommonItemVideoview?.let {
            playStatus = it.isPlaying()
            it.pauseAuto()
        }
    }

    override fun onResume() {
        if (playStatus) {
            mBinding?.videoCommonItemVideoview?.play()
        }
    }
    //endregion

    //region page
    override fun nextVideo(): VideoBean? {
        val total = mContent?.list?.size ?: 0
        val next = curPosition + 1
        if (next >= total) {
            return null
        }
        val newBean = mContent?.list?.get(next)
        if (newBean != null && newBean.isAwait) {
            return null
        }
        return newBean
    }

    /**
     * Skips backwards over placeholders by decrementing curPosition and recursing. Unlike
     * nextVideo, it can therefore move curPosition. Example: with curPosition 2 and a placeholder
     * at 1, curPosition becomes 1 and the recursive call returns entry 0. Reaching index 0 through
     * placeholders ends at null.
     */
    override fun previousVideo(): VideoBean? {
        try {
            val previous = curPosition - 1
            if (previous < 0) {
                return null
            }
            val total = mContent?.list?.size ?: 0
            if (previous < total) {
                val newBean = mContent?.list?.get(previous)
                if (newBean != null && newBean.isAwait) {
                    curPosition--
                    if (curPosition < total) {
                        return previousVideo()
                    }
                }
                return newBean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Steps forward and switches to that entry, placeholders included. Example: with 3 entries and
     * curPosition 2, the step to 3 is clamped back to 2 and it returns false. After
     * onResetNextVideo, -1 steps to 0 and the first entry is shown.
     */
    override fun onNextVideo(): Boolean {
        val total = mContent?.list?.size ?: 0
        curPosition++
        if (curPosition >= total) {
            curPosition = total - 1
            return false
        }
        val bean = mContent?.list?.get(curPosition)
        updateItemVideo(bean)
        return true
    }

    /**
     * Steps back, recursing past placeholders. If only placeholders lie before, the index drops to
     * -1, is clamped to 0, and it returns false. When curPosition is still at or beyond the list
     * size, as with an empty list, it returns true without switching.
     */
    override fun onPreVideo(): Boolean {
        curPosition--
        if (curPosition < 0) {
            curPosition = 0
            return false
        }
        val total = mContent?.list?.size ?: 0
        if (curPosition < total) {
            val bean = mContent?.list?.get(curPosition)
            if (bean != null && bean.isAwait) {
                return onPreVideo()
            } else {
                updateItemVideo(bean)
            }
        }
        return true
    }

    /**
     * Deselects every entry and sets -1, so the next onNextVideo starts at index 0.
     */
    override fun onResetNextVideo() {
        curPosition = -1
        mContent?.let { it ->
            it.list?.let {
                for (entity in it) {
                    entity?.selected = false
                }
            }
        }
        mBinding?.videoWeatherItemRecyclerview?.let { rv ->
            rv.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * With a list, curPosition becomes its size, so the next onPreVideo steps to the last entry.
     * Without a list it stays -1.
     */
    override fun onResetPreVideo() {
        curPosition = -1
        mContent?.let { it ->
            it.list?.let {
                curPosition = it.size
                for (entity in it) {
                    entity?.selected = false
                }
            }
        }
        mBinding?.videoWeatherItemRecyclerview?.let { rv ->
            rv.adapter?.notifyDataSetChanged()
        }
    }

    override fun onUpdateVoiceSeekbar() {
        mBinding?.videoCommonItemVideoview?.setSeekBarProgress(mContext)
    }

    /**
     * Clears the grid selection but keeps curPosition.
     */
    override fun onResetVideo() {
        mContent?.let { it ->
            it.list?.let {
                for (entity in it) {
                    entity?.selected = false
                }
            }
        }
        mBinding?.videoWeatherItemRecyclerview?.let { rv ->
            rv.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reloads the current entry unless it is already selected or curPosition is -1 or past the
     * list. The selected flag therefore prevents reloading a video that is already showing.
     */
    override fun onUpdateVideo() {
        val total = mContent?.list?.size ?: 0
        if (curPosition != -1 && curPosition < total) {
            val newBean = mContent?.list?.get(curPosition)
            if (newBean != null) {
                if(newBean.selected){
                    return
                }
                updateItemVideoStatus(newBean)
            }
        }
    }

    override fun onPlayVideo() {
        mBinding?.videoCommonItemVideoview?.play()
    }

    override fun onPauseVideo() {
        mBinding?.videoCommonItemVideoview?.pauseAuto()
    }

    /**
     * Toggles only for a real entry. Placeholders and a null entry are ignored.
     */
    override fun onPlayOrPause() {
        val bean = mContent?.list?.get(curPosition)
        if (bean == null) {
            return
        }
        if(bean.isAwait){
            return
        }
        val isPlay = mBinding?.videoCommonItemVideoview?.isPlaying() ?: false
        if (isPlay) {
            mBinding?.videoCommonItemVideoview?.pauseAuto()
        } else {
            mBinding?.videoCommonItemVideoview?.play()
        }
    }
    //endregion

    //region util
    private fun formatData(item: ContentEntity?) {
        // Pads the batch so each of the three slots 早间, 午间 and 晚间 appears. Any slot property
        // missing from the list gets a placeholder inserted at its slot index, which is 0, 1 or 2.
        // Placeholders take the publish time of the last listed entity, or null for an empty list.
        // A second run on a padded list adds nothing, because all three properties are then
        // present.
        val tips: MutableList<String> = ArrayList()
        tips.add("早间")
        tips.add("午间")
        tips.add("晚间")

        item?.let {
            var publishTime: String? = null
            it.list?.let {
                for (entity in it) {
                    publishTime = entity.publishTime
                    val property = entity.property
                    // Properties outside the three slots are ignored.
                    tips.remove(property)
                }

                for (type in tips) {
                    val bean = VideoBean()
                    bean.title = "$type" + "预报"
                    bean.property = type
                    bean.publishTime = publishTime
                    bean.isAwait = true
                    bean.videoCoverId = CoverHelper.instance.getCoverResId(type)

                    // A failed insertion is printed, and that placeholder is skipped.
                    try {
                        if ("早间" == type) {
                            it.add(0, bean)
                        } else if ("午间" == type) {
                            it.add(1, bean)
                        } else {
                            it.add(2, bean)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * False only for the first entry of the row at startIndex. Example: index 0 at position 0
     * gives false, and index 0 at position 1 gives true.
     */
    private fun hasPreview(index: Int): Boolean {
        return ((layoutPosition == startIndex) && (index == 0)).not()
    }

    /**
     * True for every entry of the row at startIndex. In other rows, only the last entry gets
     * false.
     */
    private fun hasNext(lastItem: Boolean): Boolean {
        return ((layoutPosition == startIndex)||(lastItem == false))
    }

    private fun formatLoop() {
        mContent?.let { content ->
            content.list?.let { list ->
                for (entity in list) {
                    // indexOf gives the position of the first equal entry.
                    val index = list.indexOf(entity)
                    entity.hasPreview = hasPreview(index)
                    entity.hasNext = hasNext(index == list.size - 1)
                }
            }
        }
    }
    //endregion


    /***
     * 点击弹出日期选择
     */
    override fun onClick(v: View?) {
        // Opens the batch popup anchored on the pick area and fills it from mDateList. The tips
        // arrow is selected while the popup is open and cleared in onDismiss. Choosing an index
        // records a statistic, rebuilds the row through updateItem, and closes the popup.
        Tracker.onClick(v)
        when (v?.getId()) {
            mBinding?.videoWeatherItemSelectrlyt?.getId() -> {
                DatePopupHelper.getInstance().setList(mDateList)
                DatePopupHelper
                    .getInstance()
                    .show(mContext, mBinding?.videoWeatherItemPickflyt,
                        object : IndexSelectionListener {
                            override fun onIndexSelected(index: Int) {
                                LyStatisticHelper.videoPlayClick("video_page","切换日期");
                                updateItem(index)
                                DatePopupHelper.getInstance().dismiss()
                            }
                        },
                        object : PopupDismissListener {
                            override fun onDismiss() {
                                mBinding?.videoWeatherItemSelectTips?.isSelected = false
                            }

                        })
                mBinding?.videoWeatherItemSelectTips?.isSelected = true
                DatePopupHelper.getInstance().refresh()
            }
        }
    }

}
