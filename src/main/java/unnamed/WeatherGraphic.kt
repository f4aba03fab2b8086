package unnamed

import android.app.Activity
import com.comm.common_res.entity.TsGraphicBean
import com.comm.common_res.entity.TsMinutelyShowerImages
import com.comm.common_res.entity.weather.TsWaterEntity
import com.comm.common_res.entity.weather.TsWeatherBean
import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.meteorogram.mvp.entity.LyGraphicEntity
import com.module.meteorogram.mvp.entity.LyMapImageEntity
import io.reactivex.Observable

/** The radar page: its view shows the map frames and the minute rain; its holder (model) fetches them. */
interface WeatherGraphic {
    interface GraphicView : LoadingView {
        fun setMinutelyShowerImagesData(data: TsMinutelyShowerImages?)

        fun setGraphicData(data: TsGraphicBean?)

        fun setMinWaterData(entity: TsWaterEntity?, showMarker: Boolean)
    }

    /** The radar page as a screen: also the map images and its activity. */
    interface IView : GraphicView {
        fun setMapShowerImagesData(data: MutableList<LyMapImageEntity>?)

        fun getActivity(): Activity
    }

    interface GraphicHolder : Destroyable {
        fun requestGraphicShowerImages(key: String?, map: Map<String, String>): Observable<TsBaseResponse<LyGraphicEntity>>

        fun requestWaterForM(areaCode: String?, longitude: String?, latitude: String?, isGps: Int): Observable<TsBaseResponse<TsWeatherBean>>
    }
}
