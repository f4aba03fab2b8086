/*
 * MVP contract for angling-site data: the model returns an Observable response for a key and a
 * parameter map, and the view receives the possibly null bean.
 */
package unnamed

import android.content.Intent
import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.fishing.bean.LyAnglingSiteBean
import io.reactivex.Observable

interface AnglingSiteContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface AnglingSiteView : LoadingView {
        //返回结果

        fun setAnglingSiteData(data: LyAnglingSiteBean?)
    }

    //此处model与view的交互是一一对应的
    interface AnglingSiteModel : Destroyable {
        fun getAnglingSiteData(keys: String, map: Map<String, String>): Observable<TsBaseResponse<LyAnglingSiteBean>>
    }

}
