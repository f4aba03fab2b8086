/*
 * MVP contract for weather short videos: the model fetches pages and video URLs as Observables,
 * and the view takes loaded pages and ad changes.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.weathernews.bean.LyInfoStreamAd
import com.module.weathernews.bean.LyWeatherVideoBean
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * 天气短视频 MVP 协议。
 */
interface WeatherVideoContract {

    interface WeatherVideoModel : Destroyable {
        /**
         * Returns a nullable Observable, so callers must handle a null result as well as the
         * stream's own errors.
         */
        fun requestVideoData(page: Int): Observable<TsBaseResponse<String>>?
        fun getVideoUrl(videoId: String?): Observable<ResponseBody>?
    }

    interface WeatherVideoView : LoadingView {

        fun closeAd(streamAd: LyInfoStreamAd?)

        fun insertHotWeatherFirstAd(streamAd: LyInfoStreamAd?)

        /**
         * 数据加载完成
         */
        fun onLoadDataFinish(isRefresh: Boolean, data: List<LyWeatherVideoBean>?)

        /**
         * The view resolves a video id to a URL and reports the result through the given callback.
         */
        fun requestVideoUrl(
            id: String?,
            callback: VideoUrlCallback?
        )
    }
}
