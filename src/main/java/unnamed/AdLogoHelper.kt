/*
 * Chooses the drawable resource for an ad's corner badge from the ad model and its companion bean.
 * getLogoResId passes the DARK_CORNER_4 type to getLogoResIdByType, which does the filtering, and
 * the rest resolve through getDarkCornerResId.
 */
package unnamed

import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.lib.bean.OsAdCommModel
import com.cyberia.sky.R

class AdLogoHelper {

    companion object {
        interface LogoTypes {
            companion object {
                const val DARK_CORNER_1 = "dark_coner_1"
                const val DARK_CORNER_2 = "dark_coner_2"

                const val DARK_CORNER_1_CLOSE = "dark_coner_1_close"
                const val DARK_CORNER_2_CLOSE = "dark_coner_2_close"

                const val DARK_CORNER_4 = "dark_coner_4"
                const val LIGHT_CORNER_4 = "light_coner_4"
                const val WHITE_CORNER_4 = "white_coner_4"
                const val LIGHT_CORNER_4_CLOSE = "light_coner_4_close"

                const val LIGHT_VIDEO_CLOSE = "light_video_close"
                const val LAUNCH_LOCK = "launch_lock"
            }
        }

        @JvmStatic
        fun getLogoResId(adCommModel: OsAdCommModel<*>?, commYywBean: OsCommYywBean?): Int {
            return getLogoResIdByType(adCommModel, LogoTypes.DARK_CORNER_4, commYywBean)
        }

        @JvmStatic
        fun getLogoResIdByType(adCommModel: OsAdCommModel<*>?, logoType: String?, commYywBean: OsCommYywBean?): Int {
            // A null model gives -1 rather than a resource id, so callers must check for it before
            // setting an image.
            if (adCommModel == null) {
                return -1
            }
            // For example, a ziyunying ad whose bean has tips turned off gets the transparent
            // image, as does any ad from another source or one with no bean.
            if ("ziyunying" != adCommModel.getAdSource() || commYywBean == null || !commYywBean.isShowAdTips()) {
                return R.mipmap.transparent
            }

            return getDarkCornerResId(logoType)
        }

        @JvmStatic
        fun getDarkCornerResId(type: String?): Int {
            return R.mipmap.ad_yyw_dark_coner_1
        }
    }
}
