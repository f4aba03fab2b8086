/*
 * Creates view holders for the search-weather list from numeric view types. Types 1 to 6 map to
 * the my-city, add-city, nearby, weather-list, location and hot-city holders, and the
 * TsCommItemADBean constants map to the banner and ad holders. Any other type gets an empty View.
 * Each holder is then bound with its item from mList. The adapter keeps the last my-city and
 * add-city holders it created, so setSource can forward a source to them; holders not yet created
 * do not receive it.
 */
package com.component.modifycity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemAdHolder
import com.comm.common_res.holder.TsCommItemHolder
import com.component.modifycity.databinding.LyItemSearchWeatherTopYywBinding
import com.component.modifycity.databinding.LyLayoutItemSearchNearbyBinding
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherAddCityBinding
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherHotCityBinding
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherListBinding
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherLocationBinding
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherMyCityBinding
import com.component.modifycity.holders.LyNearbyHolder
import com.component.modifycity.holders.LySearchWeatherAddCityHolder
import com.component.modifycity.holders.LySearchWeatherHotCityHolder
import com.component.modifycity.holders.LySearchWeatherLocationHolder
import com.component.modifycity.holders.LySearchWeatherMyCityHolder
import com.component.modifycity.holders.LySearchWeatherTopYywHolder
import com.component.modifycity.holders.LyWeatherListHolder
import com.cyberia.sky.R
import kotlin.Unit
import kotlin.jvm.functions.Function1

class LySearchWeatherAdapter(
    val mActivity: FragmentActivity?,
    lifecycle: Lifecycle?,
    val block: ((LySearchWeatherMyCityHolder) -> Unit)?,
    val isActivity: Boolean,
    val listener: View.OnClickListener? = null
) :
    TsCommAdapter(lifecycle) {

    /**
     * These fields hold only the most recently created holder of each kind and are replaced
     * whenever another is created.
     */
    var cityHolder: LySearchWeatherAddCityHolder? = null
    var xtMyCityHolder: LySearchWeatherMyCityHolder? = null

    /**
     * 是否展示定位
     */
    var showLocation = true

    override fun onBindBaseViewHolder(holder: TsCommItemHolder<Any>, position: Int, payloads: List<Any?>) {
        // The cast assumes every entry in mList is a TsCommItemBean.
        if (mList.isEmpty()) return
        holder.bindData(mList[position] as TsCommItemBean, payloads)
    }

    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): TsCommItemHolder<*> {
        return when (viewType) {
            1 -> {
                //我的城市
                val binding = LyLayoutItemSearchWeatherMyCityBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                val xtMyCityHolder = LySearchWeatherMyCityHolder(mActivity, binding, mLifecycle, listener)
                // The block runs on each new my-city holder before it is stored, giving the caller
                // a chance to configure it.
                block?.invoke(xtMyCityHolder)
                this.xtMyCityHolder = xtMyCityHolder
                xtMyCityHolder
            }

            2 -> {
                //添加城市
                val binding = LyLayoutItemSearchWeatherAddCityBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                // The three flags derive from isActivity and showLocation. With isActivity true
                // and showLocation true they are (true, false, true); with isActivity false they
                // are (false, true, false).
                val result = LySearchWeatherAddCityHolder(
                    mActivity, binding, isActivity && showLocation, !isActivity, isActivity
                )
                cityHolder = result
                result
            }

            // The when branches are tested in order, so if one of these constants equalled 1 or 2,
            // the earlier branch would take it.
            TsCommItemADBean.TYPE_YYW_SEVEN -> {
                val binding = LyItemSearchWeatherTopYywBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                LySearchWeatherTopYywHolder(
                    mActivity, binding
                )
            }

            TsCommItemADBean.TYPE_AD_TEN,
            TsCommItemADBean.TYPE_AD_ELEVEN,
            TsCommItemADBean.TYPE_AD_TWELVE,
            TsCommItemADBean.TYPE_AD_THIRTEEN -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.ts_comm_item_holder_ad, null, false
                )

                TsCommItemAdHolder(
                    view,
                    mLifecycle
                )
            }

            3 -> {
                val binding = LyLayoutItemSearchNearbyBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                LyNearbyHolder(binding)
            }

            4 -> {
                val binding = LyLayoutItemSearchWeatherListBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                LyWeatherListHolder(binding)
            }

            5 -> {
                val binding = LyLayoutItemSearchWeatherLocationBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                LySearchWeatherLocationHolder(mActivity, binding)
            }

            6 -> {
                //热门推荐
                val binding = LyLayoutItemSearchWeatherHotCityBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                LySearchWeatherHotCityHolder(mActivity, binding, isActivity)
            }

            else -> {
                // Unknown view types still yield a holder, backed by an empty View, instead of
                // throwing.
                TsCommItemHolder<Any>(View(viewGroup.context))
            }
        }
    }

    fun setSource(source: String?) {
        cityHolder?.setSource(source)
        xtMyCityHolder?.setSource(source)
    }

    override fun onViewAttachedToWindow(holder: TsCommItemHolder<*>) {
        // After the default handling, each holder's own onAttachedToWindow hook is called so it
        // can react when its view appears.
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }
}
