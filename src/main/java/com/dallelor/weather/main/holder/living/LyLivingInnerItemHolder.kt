/*
 * Binds one life-index entry into a list item: the icon is loaded with Glide, the name row is
 * hidden when empty, and the brief text is shown. A tap is always passed to Tracker, and unless
 * ClickGuard reports a fast click, it sends a statistics event and a life-index click report.
 */
package com.dallelor.weather.main.holder.living

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.LyPageId
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyLayoutItemLivingChildBinding
import com.dallelor.weather.helper.life.LyLifeIndexHelper
import com.dallelor.weather.main.banner.LyLivingEntity

import unnamed.ClickGuard

class LyLivingInnerItemHolder(private val bindView: LyLayoutItemLivingChildBinding) :
    TsCommItemHolder<LyLivingEntity>(bindView.root) {
    private var livingEntity: LyLivingEntity? = null
    private var position: Int? = 0
    /**
     * The same default icon appears while loading, when the URL is null (fallback) and when
     * loading fails.
     */
    private var requestOptions = RequestOptions()
        .placeholder(R.mipmap.ly_living_index_default_icon)
        .fallback(R.mipmap.ly_living_index_default_icon)
        .error(R.mipmap.ly_living_index_default_icon)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun bindData(entity: LyLivingEntity?, payloads: List<Any?>?) {
        super.bindData(entity, payloads)
        livingEntity = entity
        Glide.with(mContext)
            .load(entity?.iconUrl)
            .apply(requestOptions)
            .into(bindView.livingItemChildIv)

        // TextUtils.isEmpty is true for both null and "", so a null entity also hides the name
        // row.
        if (TextUtils.isEmpty(entity?.name)) {
            bindView.textDesc.visibility = View.GONE
        } else {
            bindView.textDesc.visibility = View.VISIBLE
            bindView.textDesc.text = entity?.name
        }
        bindView.livingItemDetails.text = entity?.brief

        // The listener captures this bind's entity, so rebinding the holder replaces it with a
        // listener for the new entry.
        bindView.layoutContainer.setOnClickListener { view ->
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (entity != null) {
                LyStatisticHelper.clickEvent(
                    "lifeindex_click",
                    position?.toString(),
                    entity.name
                )
                // A null code or name is sent as ""; pageId must be non-null here, because !!
                // throws otherwise.
                LyLifeIndexHelper.getOrCreateInstance().reportClick(mContext, entity.code ?: "", entity.name ?: "", LyPageId.getInstance().pageId!!)
            }
        }
    }
}
