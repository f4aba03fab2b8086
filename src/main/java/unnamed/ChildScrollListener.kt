package unnamed

import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * What a city page tells the home page: scroll alphas, refresh and config state, its real-time bean,
 * background updates and the news layer.
 */
interface ChildScrollListener {
    fun onTitleAlpha(alpha: Float)
    fun onScroll(alpha: Float)
    fun onConfigStatus(isSuccess: Boolean)
    fun onRefreshStatus(refresh: Int)
    fun isCurrentFragment(fragment: LyWeatherFragment?): Boolean
    fun onBeanChanged(bean: LyRealTimeWeatherBean?)
    fun onValidate(visible: Boolean)
    fun onPermissionRequest()
    fun onBackgroundUpdate(isCache: Boolean, animStatus: Int)
    fun getFragmentIndex(weatherFragment: LyWeatherFragment?): Int
    fun onNewsTitleVisible(visible: Boolean)
    fun scrollStateChanged(state: Int)
    fun updateLocationSuccess(locationCity: AttentionCityEntity)
}
