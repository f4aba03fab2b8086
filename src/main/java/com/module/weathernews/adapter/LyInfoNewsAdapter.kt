/*
 * Keeps a mixed list of articles (LyInfoItemBean) and feed ads (LyInfoStreamAd), and maps each
 * entry to a view type and then to a holder. Articles go to the picture or video holders, with the
 * adapter passed along. An ad with a view gets a bare FrameLayout that receives that view at bind
 * time; anything else gets the empty holder. replace, addData, insertAd and closeAd change the
 * list and notify the RecyclerView.
 */
package com.module.weathernews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.module.weathernews.bean.LyInfoItemBean
import com.module.weathernews.bean.LyInfoStreamAd
import com.module.weathernews.holders.LyNewsEmptyHolder
import com.module.weathernews.holders.LyNewsLeftPicHolder
import com.module.weathernews.holders.LyNewsThreePicHolder
import com.module.weathernews.holders.LyNewsVideoHolder

/**
 * The information list: an article with three or more pictures gets the three-picture row, a video
 * (it has a duration) the video row, any other article the left-picture row; a feed ad shows its
 * own view, a closed ad nothing.
 */
class LyInfoNewsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mList: MutableList<Any> = ArrayList()
    var newsFlag: String? = null

    /**
     * Returns the adapter's own list rather than a copy, so it shows later changes.
     */
    fun getDataList(): List<Any> = mList

    fun replace(list: List<Any>?) {
        mList.clear()
        list?.let { mList.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<Any>?) {
        // Null or empty input changes nothing and sends no notification.
        if (list.isNullOrEmpty()) return
        val start = mList.size
        mList.addAll(list)
        // Only the appended range is announced: 10 items plus 5 new ones inserts positions 10 to
        // 14.
        notifyItemRangeInserted(start, list.size)
    }

    /** Puts the ad at its position (its itemId), or last when the list is shorter. */
    fun insertAd(ad: LyInfoStreamAd) {
        // A negative itemId puts the ad first; itemId 7 in a list of 4 puts it at index 4.
        mList.add(ad.itemId.coerceIn(0, mList.size), ad)
        notifyDataSetChanged()
    }

    fun insertFirstPositionAd(ad: LyInfoStreamAd) {
        mList.add(0, ad)
        notifyDataSetChanged()
    }

    fun closeAd(ad: LyInfoStreamAd) {
        // Every ad with the same itemId is removed, and the list is refreshed only if one was
        // found.
        if (mList.removeAll { it is LyInfoStreamAd && it.itemId == ad.itemId }) notifyDataSetChanged()
    }

    override fun getItemCount() = mList.size

    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        return when {
            item is LyInfoStreamAd -> if (item.adView != null) AD else EMPTY
            item !is LyInfoItemBean -> EMPTY
            // Duration is tested before the picture count, so a video with three pictures still
            // gets the video row.
            item.duration > 0 -> VIDEO
            (item.image_urls?.size ?: 0) >= 3 -> THREE_PIC
            else -> LEFT_PIC
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LEFT_PIC -> LyNewsLeftPicHolder(inflater.inflate(R.layout.ly_item_news_left_pic, parent, false), this)
            THREE_PIC -> LyNewsThreePicHolder(inflater.inflate(R.layout.ly_item_news_three_pic, parent, false), this)
            VIDEO -> LyNewsVideoHolder(context, inflater.inflate(R.layout.ly_item_news_video, parent, false), this)
            AD -> object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}
            else -> LyNewsEmptyHolder(inflater.inflate(R.layout.ly_item_news_empty, parent, false))
        }
    }

    /**
     * An ad is bound by moving the ad's view into the holder's frame. The view is first detached
     * from any earlier parent, since a view may have only one, and the frame is emptied so a
     * recycled row shows only this ad.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        when (holder) {
            is LyNewsLeftPicHolder -> holder.setData(item as LyInfoItemBean, position, false)
            is LyNewsThreePicHolder -> holder.setData(item as LyInfoItemBean, position, false)
            is LyNewsVideoHolder -> holder.setData(item as LyInfoItemBean, position, false)
            else -> (holder.itemView as? FrameLayout)?.let { frame ->
                val adView = (item as LyInfoStreamAd).adView ?: return
                (adView.parent as? ViewGroup)?.removeView(adView)
                frame.removeAllViews()
                frame.addView(adView)
            }
        }
    }

    companion object {
        /**
         * These numbers tie getItemViewType to onCreateViewHolder; any type not listed creates the
         * empty holder.
         */
        const val EMPTY = 0
        const val LEFT_PIC = 1
        const val THREE_PIC = 2
        const val VIDEO = 3
        const val AD = 4
    }
}
