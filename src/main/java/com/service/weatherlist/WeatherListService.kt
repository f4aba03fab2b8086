package com.service.weatherlist

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

/** The weather ranking module: the ranking card shown on home and in the search tab. */
interface WeatherListService : IProvider {
    fun createWeatherListView(context: Context): View?
}
