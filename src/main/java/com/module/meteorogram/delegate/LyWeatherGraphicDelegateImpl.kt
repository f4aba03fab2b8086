/*
 * Implements the graphic service routed at /weathergraphic/service. It can open the radar activity
 * with a preselected item, and it hands out the radar fragment, keeping one cached instance per
 * caller key. When a key comes back, the cached fragment is reused and only receives the new data,
 * so its view is not rebuilt.
 */
package com.module.meteorogram.delegate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.TsMinutelyShowerImages
import com.module.meteorogram.activity.LyWeatherGraphicActivity
import com.module.meteorogram.widget.LyWeatherGraphicFragment
import com.service.graphic.WeatherGraphicService
import unnamed.Logger

/**
 * 雷达降雨图模块，代码实现
 */
@Route(path = "/weathergraphic/service")
class LyWeatherGraphicDelegateImpl : WeatherGraphicService {

    /**
     * Keyed by the caller's hashCode string; nothing here removes entries, so every fragment
     * handed out stays referenced for the life of this service.
     */
    private val fragments = HashMap<String, LyWeatherGraphicFragment>()

    override fun init(context: Context) {

    }

    override fun setCheckedItem(context: Context, checked: String) {
        context.startActivity(Intent(context, LyWeatherGraphicActivity::class.java).apply {
            // Puts the checked value into a bundle under the key "checked" and copies that bundle
            // into the intent's extras.
            Bundle().apply {
                putString("checked", checked)
                putExtras(this)
            }
        })
    }

    override fun getGraphicFragment(
        hashCode: String,
        waterEntity: TsMinutelyShowerImages?,
        tempEntity: TsMinutelyShowerImages,
        windEntity: TsMinutelyShowerImages,
        humidityEntity: TsMinutelyShowerImages,
        desc: String?,
        onItemClick: (() -> Unit) -> Unit
    ): Fragment {
        Logger.log("XtWeatherGraphicFragment", "provideItemView hashCode=$hashCode,desc=$desc")
        // Example: two calls with key "a" create the fragment on the first call and refresh it on
        // the second; the onItemClick passed on the second call is not used.
        var fragment = fragments[hashCode]
        if (fragment != null) {
            fragment.refreshData(waterEntity, tempEntity, windEntity, humidityEntity, desc)
        } else {
            fragment = LyWeatherGraphicFragment.newInstance(
                waterEntity,
                tempEntity,
                windEntity,
                humidityEntity,
                desc,
                onItemClick
            )
            fragments[hashCode] = fragment
        }
        return fragment
    }

    override fun updateMinutelyData(
        waterEntity: TsMinutelyShowerImages?,
        tempEntity: TsMinutelyShowerImages,
        windEntity: TsMinutelyShowerImages,
        humidityEntity: TsMinutelyShowerImages,
        desc: String?
    ) {
    }

}
