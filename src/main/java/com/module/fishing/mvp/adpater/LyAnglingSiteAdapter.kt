/*
 * Feeds a TsCommAdapter-based list. The constructor puts the given items into the inherited mList,
 * and onCreateBaseViewHolder picks a holder by view type. onBindBaseViewHolder hands the item at
 * the bound position, with its payloads, to that holder's bindData.
 */
package com.module.fishing.mvp.adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemAdHolder
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.module.fishing.mvp.holder.LyAnglingSiteHolder
import com.service.news.NewsServerDelegate
import unnamed.ServiceLocator
import unnamed.SingleNewsRequestListener

/** The fishing page's list: the chosen spot (banner, facts, a page per day) and the ad cells. */
class LyAnglingSiteAdapter(
    private val activity: FragmentActivity,
    list: List<TsCommItemBean>,
    var fragmentManager: FragmentManager,
    lifecycle: Lifecycle?
) : TsCommAdapter(lifecycle) {

    init {
        mList.addAll(list)
    }

    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): TsCommItemHolder<*>? {
        return when (viewType) {
            1 -> LyAnglingSiteHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.ly_item_angling_site_info, viewGroup, false), activity)
            // Ad rows get an empty FrameLayout as their view and the adapter's lifecycle; every
            // other unmatched type gets a holder on a bare View.
            TsCommItemADBean.TYPE_AD_FIRST -> TsCommItemAdHolder(FrameLayout(viewGroup.context), mLifecycle)
            else -> TsCommItemHolder<Any>(View(viewGroup.context))
        }
    }

    override fun onBindBaseViewHolder(holder: TsCommItemHolder<Any>, position: Int, payloads: List<Any?>) {
        holder.bindData(mList[position], payloads)
    }

    /** Loads the ad cells again (the page came back to the front). */
    fun VisibleAdView() {
        // Only positions holding ad items are notified, so each ad row rebinds while the spot row
        // keeps its bound state.
        mList.forEachIndexed { index, item -> if (item is TsCommItemADBean) notifyItemChanged(index) }
    }

    /** [listener] hears whether the page's news list (news_angling_flag) came back empty. */
    fun setSingleNewsRequestListener(listener: SingleNewsRequestListener?) {
        // If the locator returns no NewsServerDelegate, nothing is registered; a null listener is
        // still registered but drops each result.
        ServiceLocator.getInstance().getService(NewsServerDelegate::class.java)?.setListener("news_angling_flag") { listener?.onResult(it) }
    }
}
