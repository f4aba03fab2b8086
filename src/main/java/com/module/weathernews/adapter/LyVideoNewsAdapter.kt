/*
 * Backs a video feed list in which video items alternate with ad slots, building one flat row list
 * from the videos. updateData appends incoming videos to mVideoList and rebuilds mList, inserting
 * an LyInfoStreamAd after certain video indices; getItemViewType then picks the layout from the
 * class of each row. Ad objects are cached per video index in mAdMap, so appending more videos
 * keeps the existing ad instances, while replace clears both caches first. The most recently
 * created view holder is kept in viewHolder and used by autoPlayVideo and onDestroy. Detaching a
 * video holder pauses it and clears the shared current-play holder.
 */
package com.module.weathernews.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.module.weathernews.bean.LyInfoStreamAd
import com.module.weathernews.bean.LyWeatherVideoBean
import com.module.weathernews.holders.LyNewsEmptyHolder
import com.module.weathernews.holders.video.FxBaseNewsInfoVideoHolder
import com.module.weathernews.holders.video.FxNewsInfoVideoAdHolder
import com.module.weathernews.holders.video.FxNewsInfoVideoPlayHolder
import java.util.ArrayList
import java.util.HashMap

class LyVideoNewsAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mList: MutableList<Any>?
    private val mVideoList: MutableList<LyWeatherVideoBean>
    /**
     * Ad slot for each video index, reused by updateData so that a rebuild keeps the existing ad
     * objects.
     */
    private val mAdMap: HashMap<Int, LyInfoStreamAd>
    /**
     * Set by each onCreateViewHolder call or by setViewHolder; autoPlayVideo and onDestroy act
     * only on this one holder.
     */
    private var viewHolder: RecyclerView.ViewHolder? = null


    init {
        mList = ArrayList()
        mVideoList = ArrayList()
        mAdMap = HashMap()
    }

    /**
     * Earlier rows keep their items after the rebuild, so only the tail is reported as inserted.
     * Example: 3 videos make 4 rows (an ad after index 1); adding 2 more makes 5 videos with ads
     * after 1 and 4, giving 7 rows, so rows 4 to 6 are announced. A null list throws inside
     * updateData.
     */
    fun addData(videoList: List<LyWeatherVideoBean>?) {
        val oldSize = mList!!.size
        updateData(videoList)
        notifyItemRangeInserted(oldSize, mList.size - oldSize)
    }

    fun autoPlayVideo() {
        if (viewHolder != null && viewHolder is FxNewsInfoVideoPlayHolder) {
            val playHolder = viewHolder as FxNewsInfoVideoPlayHolder
            playHolder.handSetCurrentPlayState(3)
            playHolder.startPlayVideo()
        }
    }

    /**
     * Puts the ad back at the row named by its itemId, replacing whatever sits there. An itemId
     * outside the list leaves rows unchanged, but the full refresh still runs.
     */
    fun closeAd(targetAd: LyInfoStreamAd) {
        try {
            val itemId = targetAd.itemId
            if (itemId >= 0 && itemId < mList!!.size) {
                mList.removeAt(itemId)
                mList.add(itemId, targetAd)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        if (mList == null) return EMPTY_ITEM_TYPE
        if (position > mList.size) return EMPTY_ITEM_TYPE
        val item = mList[position]
        // An ad whose id is "-1" is drawn with the empty layout instead of the ad layout.
        return if (item is LyInfoStreamAd) {
            //区分广告
            if (!TextUtils.equals("-1", item.id)) {
                AD_ITEM_TYPE
            } else {
                EMPTY_ITEM_TYPE
            }
        } else if (item is LyWeatherVideoBean) {
            TOP_VIDEO_ITEM_TYPE
        } else {
            EMPTY_ITEM_TYPE
        }
    }

    fun getList(): MutableList<Any>? {
        return mList
    }

    fun getVideoDataList(): List<LyWeatherVideoBean> {
        return mVideoList
    }

    fun getViewHolder(): RecyclerView.ViewHolder? {
        return viewHolder
    }

    /**
     * The ad is placed ahead of all rows. A later updateData drops it, because mList is rebuilt
     * only from mVideoList and mAdMap.
     */
    fun insertFirstPositionAd(streamAd: LyInfoStreamAd?) {
        if (streamAd != null && mList != null) {
            mList.add(0, streamAd)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (mList == null) return
        // The casts below depend on getItemViewType having chosen the holder type from this same
        // item.
        val item = mList[i]
        if (viewHolder is FxNewsInfoVideoPlayHolder) {
            val recommendItemInfoBean = item as LyWeatherVideoBean
            viewHolder.bindData(recommendItemInfoBean, i)
        } else if (viewHolder is FxNewsInfoVideoAdHolder) {
            val recommendItemInfoBean = item as LyInfoStreamAd
            viewHolder.setData(recommendItemInfoBean, i)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each call overwrites viewHolder, so it ends up pointing at whichever holder was created
        // last, not necessarily the one on screen.
        when (viewType) {
            TOP_VIDEO_ITEM_TYPE -> {
                val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.ly_item_news_info_video_player, viewGroup, false)
                viewHolder = FxNewsInfoVideoPlayHolder(context, inflate)
            }
            AD_ITEM_TYPE -> {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.ly_item_news_info_video_ads, viewGroup, false)
                viewHolder = FxNewsInfoVideoAdHolder(context, itemView, this)
            }
            EMPTY_ITEM_TYPE -> {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.ly_item_news_empty, viewGroup, false)
                viewHolder = LyNewsEmptyHolder(itemView)
            }
        }
        return viewHolder!!
    }

    fun onDestroy() {
        if (viewHolder != null && viewHolder is FxNewsInfoVideoPlayHolder) {
            val baseNewsInfoVideoHolder = viewHolder as FxNewsInfoVideoPlayHolder
            baseNewsInfoVideoHolder.onDestroyed()
        }
    }

    /**
     * When video holders are not globally disabled, a holder leaving the window is paused, and the
     * static current-player reference is cleared if it pointed at this holder.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FxBaseNewsInfoVideoHolder) {
            val videoPlayHolder = holder
            if (!FxBaseNewsInfoVideoHolder.sIsDisable) {
                videoPlayHolder.onPauseAuto()
                if (videoPlayHolder === FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder) {
                    FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder = null
                }
            }
        }
    }

    /**
     * Clearing mAdMap before the rebuild means every ad slot gets a new LyInfoStreamAd.
     */
    fun replace(videoList: List<LyWeatherVideoBean>?) {
        mVideoList.clear()
        mAdMap.clear()
        updateData(videoList)
        notifyDataSetChanged()
    }

    fun setViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        this.viewHolder = viewHolder
    }

    /**
     * Sends no change events; addData and replace notify after calling it. A null argument throws
     * on the addAll call.
     */
    fun updateData(videoList: List<LyWeatherVideoBean>?) {
        mVideoList.addAll(videoList!!)
        val newList: MutableList<Any> = ArrayList()
        val size = mVideoList.size
        for (i in 0 until size) {
            newList.add(mVideoList[i])
            //第2项  或者 第5项开始  这样计算  群广告 (位置从0开始）
            if (i == 1 || i >= 4 && (i - 1) % 3 == 0) {
                var ad = mAdMap[i]
                if (ad == null) {
                    ad = LyInfoStreamAd(i, null)
                    mAdMap[i] = ad
                }
                //添加广告到
                newList.add(ad)
            }
        }
        mList!!.clear()
        mList.addAll(newList)
    }

    companion object {
        private const val TAG = "WeatherVideoAdapter"
        /**
         * Type 0 also covers ads whose id is "-1" and rows of any class other than the two bean
         * types.
         */
        const val EMPTY_ITEM_TYPE = 0
        const val TOP_VIDEO_ITEM_TYPE = 1
        const val AD_ITEM_TYPE = 2
    }
}
