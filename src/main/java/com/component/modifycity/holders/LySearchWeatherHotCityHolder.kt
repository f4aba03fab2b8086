/*
 * Shows a grid of six fixed hot cities and, when one is tapped, adds it as a followed city. The
 * list is built once per holder and handed to a new adapter on every bind. The click listener
 * reads the row position from the view tag and turns that entry into a user attention city entity.
 * It then stores the entity through LyDBSubDelegateService, calls notificationHWWatch, and posts
 * an AddAttentionDistrictEvent. The page-click statistic is sent only when isActivity is true.
 */
package com.component.modifycity.holders

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.utils.setupGridLayoutManager
import com.component.modifycity.adapters.LySearchWeatherHotCityListAdapter
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherHotCityBinding
import com.component.modifycity.entitys.LyAreaInfoResponseEntity
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.service.LyEdSubDelegateService
import com.component.modifycity.utils.LyWeatherCityHelper
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent
import org.simple.eventbus.EventBus

/**
 * 搜索城市
 */
class LySearchWeatherHotCityHolder(val mActivity: FragmentActivity?,
                                   val binding: LyLayoutItemSearchWeatherHotCityBinding,
                                   val isActivity: Boolean)
    : TsCommItemHolder<TsCommItemBean>(binding.root) {

    /**
     * Assigned in every bindData before any row can be clicked; the click listener reads it, and
     * reading it before the first bind throws.
     */
    lateinit var adapter: LySearchWeatherHotCityListAdapter
    /**
     * Lazy, so the same six-entry list is reused on every bind. Each entry has cityType 2, and its
     * parent code is the first three characters of its area code, e.g. c4403 gives c44.
     */
    private val hotCityAreaInfoList by lazy {
        ArrayList<LyAreaInfoResponseEntity>().apply {

            // apply fills the fields, then run adds the entity to the outer list through
            // this@apply; every city below follows the same pattern.
            LyAreaInfoResponseEntity()
                    .apply {
                        areaCode = "c1101"
                        areaName = "北京市"
                        imgResId = R.mipmap.ly_hot_city_beijing
                        cityType = 2
                        parentAreaCode = "c11"
                    }.run {
                        this@apply.add(this)
                    }

            LyAreaInfoResponseEntity()
                    .apply {
                        areaCode = "c3101"
                        areaName = "上海市"
                        imgResId = R.mipmap.ly_hot_city_shanghai
                        cityType = 2
                        parentAreaCode = "c31"
                    }.run {
                        this@apply.add(this)
                    }

            LyAreaInfoResponseEntity()
                    .apply {
                        areaCode = "c4403"
                        areaName = "深圳市"
                        imgResId = R.mipmap.ly_hot_city_shenzhen
                        cityType = 2
                        parentAreaCode = "c44"
                    }.run {
                        this@apply.add(this)
                    }

            LyAreaInfoResponseEntity()
                    .apply {
                        areaCode = "c5001"
                        areaName = "重庆市"
                        imgResId = R.mipmap.ly_hot_city_chongqing
                        cityType = 2
                        parentAreaCode = "c50"
                    }.run {
                        this@apply.add(this)
                    }

            LyAreaInfoResponseEntity()
                    .apply {
                        areaCode = "c4201"
                        areaName = "武汉市"
                        imgResId = R.mipmap.ly_hot_city_wuhan
                        cityType = 2
                        parentAreaCode = "c42"
                    }.run {
                        this@apply.add(this)
                    }

            LyAreaInfoResponseEntity()
                    .apply {
                        areaCode = "c1201"
                        areaName = "天津市"
                        imgResId = R.mipmap.ly_hot_city_tianjin
                        cityType = 2
                        parentAreaCode = "c12"
                    }.run {
                        this@apply.add(this)
                    }

        }
    }


    override fun bindData(t: TsCommItemBean?, payloadList: MutableList<Any>?) {
        binding.rvHotCity.setupGridLayoutManager(3)

        // A new adapter replaces the old one on each bind. Its listener looks up items through the
        // adapter property, which by click time holds this instance.
        adapter = LySearchWeatherHotCityListAdapter(View.OnClickListener {
            Tracker.onClick(it)
            // The cast needs an Int stored under R.id.position on the clicked view.
            val position = it.getTag(R.id.position) as Int
            val item = adapter.getItem(position)
            // A null item ends the click without storing, notifying or posting anything.
            item ?: return@OnClickListener

            item.let {
                // The same entity is inserted, then announced through the event, so subscribers
                // receive exactly what was stored.
                val userAttentionCityEntity = LyWeatherCityHelper.getUserAttentionCityEntity(it)
                LyDBSubDelegateService.getInstance().insertCity(userAttentionCityEntity)
                LyEdSubDelegateService.getInstance().notificationHWWatch()
                EventBus.getDefault()
                        .post(AddAttentionDistrictEvent(userAttentionCityEntity))

                // When isActivity is false the city is still added; only the statistic is skipped.
                if (isActivity) {
                    LyStatisticHelper.firstAddPageClick("点击热门城市")
                }
            }

        })

        binding.rvHotCity.setAdapter(adapter)
        // The first bind builds the lazy list here; later binds pass the same instance to their
        // new adapter.
        adapter.setNewData(hotCityAreaInfoList)

    }
}
