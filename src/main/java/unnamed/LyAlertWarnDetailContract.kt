package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.entitys.LyWeatherCombinationBean
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity
import io.reactivex.Observable

/** The warning page: its view shows the city's warnings; its model fetches the alert block. */
interface LyAlertWarnDetailContract {
    interface View : LoadingView {
        fun setAlertWarnCollection(alertWarnEntities: List<@JvmSuppressWildcards LyWarnWeatherPushEntity>?)
    }

    interface Model : Destroyable {
        fun getWeatherGroup(areaCode: String?, groups: String?): Observable<TsBaseResponse<LyWeatherCombinationBean>>
    }
}
