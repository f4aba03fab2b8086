package unnamed

import com.comm.common_sdk.base.http.ApiManage

/** The lucky-draw pop-ups' links. */
object LuckDrawLinks {
    /** The rules page that the pop-ups' "活动规则" opens. */
    @JvmStatic
    val RULE: String
        get() = ApiManage.h5Url + "/rule/luckdraw"
}
