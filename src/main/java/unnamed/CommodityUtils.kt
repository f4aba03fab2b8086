package unnamed

import com.service.user.bean.PriceBean

/** Reads a commodity's price entries. */
object CommodityUtils {
    /** The price entry at index, or null when the list is missing or shorter. */
    @JvmStatic
    fun getPriceAt(list: List<PriceBean>?, index: Int): PriceBean? = list?.getOrNull(index)
}
