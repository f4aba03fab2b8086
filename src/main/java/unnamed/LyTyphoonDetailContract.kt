package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonEntityNew
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew
import com.dallelor.weather.newz.LyFlipperNewsEntity
import io.reactivex.Observable

/** The typhoon page: its view shows the typhoons and the news flipper; its model fetches the typhoon block. */
interface LyTyphoonDetailContract {
    interface View : LoadingView {
        fun getTyphoonInfo(list: ArrayList<LyTyphoonSingleNew>?)

        fun showFlipperNews(entity: LyFlipperNewsEntity)
    }

    interface Model : Destroyable {
        fun requestTyphoonInfo(keys: String?, queryMap: Map<String, String>): Observable<TsBaseResponse<LyTyphoonEntityNew>>
    }
}
