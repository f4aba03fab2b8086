/*
 * Builds the rows of a life-detail list. View types 1, 2 and 3 inflate the weather, remind and
 * news layouts into their holders, and any other type gets a holder over an empty View. The
 * weather and news holders are kept in fields so the three setter methods can pass title
 * visibility and listeners on to them. Those setters do nothing until the matching row's holder
 * has been created, so callers should use them after the list has laid out those rows.
 */
package com.module.livinindex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.module.livinindex.holder.LyLifeDetailRemindHolder
import com.module.livinindex.holder.LyLifeDetailWeatherHolder
import com.module.livinindex.holder.LyLifeIndexNewsHolder

import unnamed.SingleNewsRequestListener
import unnamed.TitleListener

class LyLifeDetailAdapter(
    var fragmentManager: FragmentManager,
    lifecycle: Lifecycle?
) : TsCommAdapter(lifecycle) {

    /**
     * This field is set only when a type 1 holder is created, and each later creation of that type
     * replaces it with the newest holder.
     */
    var detailWeatherHolder:LyLifeDetailWeatherHolder?=null
    /**
     * This holds the newest type 3 holder, which is built with the adapter's FragmentManager.
     */
    var mNewHolder:LyLifeIndexNewsHolder?=null

    override fun onCreateBaseViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): TsCommItemHolder<*>? {
        return when (viewType) {
            1 -> {
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.ly_view_life_detail_weather_layout, viewGroup, false)
                detailWeatherHolder = LyLifeDetailWeatherHolder(itemView)
                detailWeatherHolder!!
            }
            2 -> {
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.ly_view_life_detail_remind_layout, viewGroup, false)
                LyLifeDetailRemindHolder(itemView)
            }
            3 -> {
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.ly_view_life_detai_news, viewGroup, false)
                mNewHolder = LyLifeIndexNewsHolder(itemView,fragmentManager)
                mNewHolder!!
            }
            else -> {
                // Unmatched view types get a holder over a bare View, so this branch returns a
                // non-null holder.
                TsCommItemHolder<Any>(View(viewGroup.context))
            }
        }
    }

    override fun onBindBaseViewHolder(
        holder: TsCommItemHolder<Any>,
        position: Int,
        payloads: List<Any?>
    ) {
        // An empty list returns early. Otherwise the entry at position is cast to TsCommItemBean,
        // and the cast throws for any other type.
        if (mList.isEmpty()) {
            return
        }
        val itemBean = mList[position] as TsCommItemBean
        holder.bindData(itemBean, payloads)
    }

    override fun onViewAttachedToWindow(holder: TsCommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        // The attach event is passed on to the holder's own hook after the base adapter handles
        // it.
        holder.onAttachedToWindow()
    }

    /**
     * If no news holder exists yet, the flag is dropped rather than kept for later.
     */
    fun setShowNewsTitle(isShow:Boolean){
        mNewHolder?.setShowNewsTitle(isShow)
    }

    fun setSingleNewsRequestListener(requestListener: SingleNewsRequestListener?){
        mNewHolder?.setSingleNewsRequestListener(requestListener)
    }

    /**
     * With no weather holder created yet, the listener is dropped.
     */
    fun setLifeTitleChangeListener(changeListener: TitleListener?){
        detailWeatherHolder?.setLifeTitleChangeListener(changeListener)
    }
}
