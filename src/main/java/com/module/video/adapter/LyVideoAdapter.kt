/*
 * Feeds a short-video list that mixes row kinds: each bean's viewType selects an agriculture,
 * weather, news, other-agriculture or ad holder, and any other type gets a blank view. The
 * callback, publish date, video id and auto-play flag are stored here and reach holders either
 * when they are created or, for LyVideoBaseItemHolder, through update before each bind. The newest
 * news holder is remembered for outside access, and attach and detach events are forwarded to each
 * holder.
 */
package com.module.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemAdHolder
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.cyberia.sky.R
import com.module.video.core.holder.LyVideoAgricultureItemHolder
import com.module.video.core.holder.LyVideoAgricultureOtherItemHolder
import com.module.video.core.holder.LyVideoBaseItemHolder
import com.module.video.core.holder.LyVideoNewsHolder
import com.module.video.core.holder.LyVideoWeatherItemHolder
import com.module.video.databinding.LyLayoutItemVideoAgBinding
import com.module.video.databinding.LyLayoutItemVideoWeatherBinding
import com.module.video.databinding.LyVideoItemAgOtherBinding
import com.module.video.databinding.LyVideoItemNewsBinding
import unnamed.VideoPlayerListener

/**
 * 短视频适配器
 */
class LyVideoAdapter(context: FragmentActivity, list: List<TsCommItemBean>) :
    RecyclerView.Adapter<TsCommItemHolder<Any>>() {

    /**
     * Held by reference; replace swaps it and redraws all rows.
     */
    private var mList: List<TsCommItemBean> = list
    private var mContext: FragmentActivity = context
    private var mFragment: Fragment? = null
    private var mCallback: VideoPlayerListener? = null

    //是否处于自动播放模式
    var mAutoPlay: Boolean = false

    //发布时间
    var mPublishDate: String? = null

    //视频id
    var mVideoId: String? = null

    /**
     * Set each time a news row is created, so it points at the newest one.
     */
    private var mNewsHolder:LyVideoNewsHolder?=null


    constructor(
        context: FragmentActivity,
        list: List<TsCommItemBean>,
        fragment: Fragment
    ) : this(context, list) {
        mFragment = fragment
    }

    override fun getItemCount(): Int {
        if (mList == null || mList.isEmpty()) return 0
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Negative positions map to type 0; for an empty list or a null element, the position
        // itself is returned as the type.
        if (position < 0) return 0
        if (mList == null || mList.isEmpty()) return position
        val bean = mList.get(position) ?: return position
        return bean.viewType
    }

    /**
     * 实现部分刷新接口，参数payloads为局部刷新参数
     */
    override fun onBindViewHolder(
        viewHolder: TsCommItemHolder<Any>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(viewHolder, position, payloads)
        if (mList == null || mList.isEmpty()) return
        val bean = mList.get(position)
        // update runs before bindData, so the holder already has the current date, id and
        // auto-play flag when it binds.
        if (viewHolder is LyVideoBaseItemHolder) viewHolder.update(
            mPublishDate,
            mVideoId,
            mAutoPlay
        )
        viewHolder.bindData(bean, payloads)
    }

    /**
     * Empty; the payloads overload above does the binding and reaches this one only through its
     * super call.
     */
    override fun onBindViewHolder(holder: TsCommItemHolder<Any>, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TsCommItemHolder<Any> {
        val holder: TsCommItemHolder<*>
        // 1: agriculture, 2: weather, 3: news, 5: other agriculture
        if (viewType == 1) {
            val binding =
                LyLayoutItemVideoAgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = LyVideoAgricultureItemHolder(binding, mCallback)
        } else if (viewType == 2) {
            val binding = LyLayoutItemVideoWeatherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The date, id and flag are passed in at creation, so later setter calls do not change
            // what this constructor received.
            holder = LyVideoWeatherItemHolder(binding, mCallback, mPublishDate, mVideoId,mAutoPlay)
        } else if (viewType == 3) {
            val binding = LyVideoItemNewsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // mCallback has to be set before this row is created, because setCallback is applied
            // only here.
            mNewsHolder = LyVideoNewsHolder(binding, "news_video_flag" ,mContext)
            mNewsHolder?.setCallback(mCallback)
            holder = mNewsHolder as LyVideoNewsHolder
        } else if (viewType == 5) {
            val binding = LyVideoItemAgOtherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = LyVideoAgricultureOtherItemHolder(binding)
        } else if(viewType== TsCommItemADBean.TYPE_AD_FIRST ||
            viewType == TsCommItemADBean.TYPE_AD_SECOND ||
            viewType == TsCommItemADBean.TYPE_AD_THIRD
        ) {
            // The ad layout is inflated without a parent, and its holder follows the activity's
            // lifecycle.
            val adView = LayoutInflater.from(mContext)
                .inflate(R.layout.ts_comm_item_holder_ad, null, false)
            holder = TsCommItemAdHolder(adView, mContext.lifecycle)
        } else{
            // Unknown view types get an empty plain View, so an unexpected type produces an
            // invisible row rather than a missing holder.
            holder = TsCommItemHolder<TsCommItemBean>(View(parent.context))
        }
        return holder as TsCommItemHolder<Any>
    }

    fun getCurrentChildRecyclerView(): TsChildRecyclerView? {
        // Returns null until a news row has been created.
        return mNewsHolder?.getRecyclerView()
    }

    fun replace(list: List<TsCommItemBean>) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * Like the date and id setters, this only stores the value, and the value takes effect at the
     * next bind.
     */
    fun setAutoPlay(autoPlay: Boolean) {
        mAutoPlay = autoPlay
    }

    fun setNewsBackground(isNews:Boolean){
        // Does nothing until a news holder exists.
        if(null !=mNewsHolder && null !=mNewsHolder){
            mNewsHolder?.setNewsBackground(isNews)
        }
    }

    fun setPublishDate(publishData: String?) {
        mPublishDate = publishData
    }

    fun setVideoCallback(callback: VideoPlayerListener?) {
        mCallback = callback
    }

    fun setVideoId(videoId: String?) {
        mVideoId = videoId
    }

    override fun onViewAttachedToWindow(holder: TsCommItemHolder<Any>) {
        super.onViewAttachedToWindow(holder)
        // Tells the holder about the attach after RecyclerView's own handling; the detach override
        // below works the same way.
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: TsCommItemHolder<Any>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetachFromWindow()
    }
}
