package com.dallelor.weather.business.voice.adapter

import android.view.LayoutInflater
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
import com.dallelor.weather.main.bean.item.LyVideo45DayItemBean
import com.dallelor.weather.main.bean.item.LyVideoTodayItemBean
import com.dallelor.weather.main.holder.item.LyVideo45DayItemHolder
import com.dallelor.weather.main.holder.item.LyVideoTodayItemHolder
import unnamed.HolderCallback
import unnamed.StatisticCallback

/**
 * List of the voice page, in the order TsVoiceViewModel builds it: the day broadcast card, the
 * own-ad and ad rows, the 45-day broadcast card. The two card holders are kept so the page can
 * animate them while their broadcast plays.
 */
class LyVoiceFragmentAdapter(
    private val mActivity: FragmentActivity,
    private val mFragment: Fragment,
    list: List<TsCommItemBean>
) : RecyclerView.Adapter<TsCommItemHolder<Any>>() {

    /** Holds the caller's list reference; replace() swaps it and redraws every row. */
    private var mList: List<TsCommItemBean> = list
    private var mCallback: HolderCallback? = null
    private var mStatisticCallback: StatisticCallback? = null
    private var mVideoTodayHolder: LyVideoTodayItemHolder? = null
    private var mVideo45DayHolder: LyVideo45DayItemHolder? = null

    fun setFragmentCallback(callback: HolderCallback?) {
        mCallback = callback
    }

    fun setStatisticCallback(callback: StatisticCallback?) {
        mStatisticCallback = callback
    }

    fun getVideoTodayHolder(): LyVideoTodayItemHolder? = mVideoTodayHolder

    fun getVideo45DayHolder(): LyVideo45DayItemHolder? = mVideo45DayHolder

    /** No row of this list holds an inner list, so the outer list always scrolls. */
    fun getCurrentChildRecyclerView(): TsChildRecyclerView? = null

    fun replace(list: List<TsCommItemBean>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mList.size

    override fun getItemViewType(position: Int): Int = when (val bean = mList[position]) {
        is LyVideoTodayItemBean -> TYPE_TODAY
        is LyVideo45DayItemBean -> TYPE_45DAY
        else -> bean.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TsCommItemHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        val holder: TsCommItemHolder<*> = when (viewType) {
            TYPE_TODAY -> LyVideoTodayItemHolder(inflater.inflate(R.layout.ly_item_video_today, parent, false), mFragment)
                .also { it.setFragmentCallback(mCallback); mVideoTodayHolder = it }
            TYPE_45DAY -> LyVideo45DayItemHolder(inflater.inflate(R.layout.ly_item_video_45day, parent, false), mFragment)
                .also { it.setFragmentCallback(mCallback); mVideo45DayHolder = it }
            // Ad and own-ad rows follow the host activity's lifecycle.
            else -> TsCommItemAdHolder(inflater.inflate(R.layout.ts_comm_item_holder_ad, parent, false), mActivity.lifecycle)
        }
        @Suppress("UNCHECKED_CAST")
        return holder as TsCommItemHolder<Any>
    }

    override fun onBindViewHolder(holder: TsCommItemHolder<Any>, position: Int, payloads: MutableList<Any>) {
        val bean = mList[position]
        holder.bindData(bean, payloads)
        // An own-ad row reports its show with its ad position.
        if (bean is TsCommItemADBean && bean.adType == TsCommItemADBean.TYPE_YYW_FIRST) {
            mStatisticCallback?.onShow(bean.adPositon)
        }
    }

    override fun onBindViewHolder(holder: TsCommItemHolder<Any>, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    companion object {
        const val TYPE_TODAY = 1
        const val TYPE_45DAY = 2
    }
}
