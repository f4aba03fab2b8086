/*
 * Builds the rows of a city-picking list on top of TsCommAdapter. It makes a city holder for view
 * type 2 and a blank placeholder for any other type. The activity, label type and province code
 * given to the adapter go to every city holder. The adapter passes binding, including
 * partial-update payloads, and window attachment on to the holders.
 */
package com.component.modifycity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherSelectCityBinding
import com.component.modifycity.holders.LySearchWeatherSelectCityHolder
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * labelType defaults to the not-filled label, and provinceAreaCode defaults to null.
 */
class LySearchWeatherSelectCityAdapter(
    val mActivity: FragmentActivity?,
    lifecycle: Lifecycle?,
    val labelType: Int = AttentionCityEntity.LabelType.NOT_FILLED.id,
    val provinceAreaCode: String? = null
) : TsCommAdapter(lifecycle) {


    override fun onBindBaseViewHolder(
        holder: TsCommItemHolder<Any?>, position: Int, payloads: MutableList<Any>
    ) {
        // An empty list binds nothing, so a stale position cannot index into it.
        if (mList.isEmpty()) return
        // Payloads are passed through so the holder can do a partial update instead of a full
        // rebind.
        holder.bindData(mList[position], payloads)
    }

    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): TsCommItemHolder<out Any?> {
        return when (viewType) {
            // Each city row gets its own inflated binding, which is not attached to the parent
            // here.
            2 -> LySearchWeatherSelectCityHolder(
                mActivity, LyLayoutItemSearchWeatherSelectCityBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                ), true,
                false,
                labelType,
                provinceAreaCode
            )
            else -> TsCommItemHolder<TsCommItemBean>(View(viewGroup.context))
        }
    }

    /**
     * Each holder is told when its row appears on screen, after the base adapter has handled it.
     */
    override fun onViewAttachedToWindow(holder: TsCommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }


}
