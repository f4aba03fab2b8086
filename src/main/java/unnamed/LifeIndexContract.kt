/*
 * This contract pairs a view with an API for loading life index detail by area code and living
 * code. The API returns a nullable Observable, so callers must handle null. The view gets either
 * the detail bean or a bare error call.
 */
package unnamed

import android.content.Intent

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.livinindex.bean.FxLifeIndexDetailBean

import io.reactivex.Observable

interface LifeIndexContract {
    interface LifeIndexView : LoadingView {
        /**
         * 获取生活指数详情接口 成功
         * @param detailData 数据内容
         */
        fun getLifeIndexDetailSuccess(detailData: FxLifeIndexDetailBean)

        /** 获取生活指数详情接口 失败 */
        fun getLifeIndexDetailError()
    }

    interface LifeIndexApi : Destroyable {
        /** 获取生活指数详情 */
        fun getLifeIndexDetailApi(
            areaCode: String,
            livingCode: String
        ): Observable<TsBaseResponse<FxLifeIndexDetailBean>>?
    }
}
