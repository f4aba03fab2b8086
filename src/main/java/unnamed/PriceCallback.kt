package unnamed

import com.service.user.bean.PriceBean

/** Told which price the user picked. */
interface PriceCallback {
    fun onPriceSelected(priceBean: PriceBean?)
}
