package unnamed

import com.service.angling.bean.AnglingSiteItemBean

/** The fishing days as the site card shows them: in date order. */
object AnglingDataHelper {
    @JvmStatic
    fun dealAnglingData(data: List<AnglingSiteItemBean.Info>?): List<AnglingSiteItemBean.Info> = data.orEmpty().sortedBy { it.date }
}
