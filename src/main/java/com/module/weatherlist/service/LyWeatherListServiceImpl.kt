/*
 * Offers the ranking card through the router path. The card builds its view model from a
 * FragmentActivity, so any other kind of context gets null instead of a view.
 */
package com.module.weatherlist.service

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.weatherlist.widget.LyWeatherListView
import com.service.weatherlist.WeatherListService

/** Gives the ranking card (temperature and air quality) of the current city. */
@Route(path = "/weatherlist/server")
class LyWeatherListServiceImpl : WeatherListService {
    override fun init(context: Context?) {
    }

    override fun createWeatherListView(context: Context): View? =
        if (context is FragmentActivity) LyWeatherListView(context) else null
}
