package unnamed

import android.app.Activity
import android.graphics.Bitmap

/** One share: where to (shareType), what (image file or bitmap, or a web page / mini program) and who hears the result. */
class ShareParamModel(
    var activity: Activity? = null,
    var shareType: Int = 1,
    var shareListener: ShareCallback? = null,
    var filePath: String? = null,
    var bitmap: Bitmap? = null,
    var title: String? = null,
    var desc: String? = null,
    var link: String? = null,
    var imgUrls: String? = null,
    var path: String? = null,
    var cover: String? = null
)
