package com.service.weatherlist

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider

/** The weather-list module's card view for the home list and the city pages. */
interface WeatherListService : IProvider {
    fun createWeatherListView(context: Context?): ViewGroup?
}
