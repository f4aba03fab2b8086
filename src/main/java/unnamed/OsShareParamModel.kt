package unnamed

import android.app.Activity
import android.graphics.Bitmap

//分享回调共享参数模型
data class OsShareParamModel(
    var activity: Activity? = null,
    var shareType: Int = 1,//分享类型
    var osShareListener: ShareCallback? = null,//回调结果
    //以下为可选参数
    var title: String? = null,
    var imgUrls: String? = null,
    var desc: String? = null,
    var link: String? = null,
    var bitmap: Bitmap? = null,
    var filePath:String?= null,//本地路径
    var cover:Int?=null,//默认封面
    var path: String? = null//路径
)
