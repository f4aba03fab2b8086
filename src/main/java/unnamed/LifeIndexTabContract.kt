package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.livinindex.bean.FxLifeIndexRootBean
import io.reactivex.Observable

/** The living-index list: its view shows the indexes by tab; its model fetches the living blocks. */
interface LifeIndexTabContract {
    interface LifeIndexView : LoadingView {
        fun getLifeIndexDataSuccess(rootIndexData: FxLifeIndexRootBean)
    }

    interface LifeIndexModel : Destroyable {
        fun getLifeIndexListApi(keys: String, areaCode: String, lat: String, lon: String): Observable<TsBaseResponse<FxLifeIndexRootBean>>?
    }
}
