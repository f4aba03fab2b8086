/*
 * MVP contract for a 45-day weather screen: the data source emits wrapped weather responses as an
 * Observable, and the view receives either the data or a no-data signal.
 */
package unnamed

import android.app.Activity
import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.fortyfivedays.mvp.entity.LyD45AllWeather
import io.reactivex.Observable

interface LyMainContract {

    interface WeatherView: LoadingView {
        fun getActivity(): Activity?

        fun setNoWeatherData()

        fun setWeatherData(lyD45AllWeather: LyD45AllWeather)
    }

    interface WeatherDataSource: Destroyable {
        fun getWeatherData(): Observable<TsBaseResponse<LyD45AllWeather>>
    }
}
