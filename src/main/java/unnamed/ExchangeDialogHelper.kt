package unnamed

import android.content.Context

/** The red-packet page's exchange dialogs (balance to phone bill), by the user's paid state. */
object ExchangeDialogHelper {

    /** Unpaid and below the free threshold: both thresholds and the paid card's price. */
    @JvmStatic
    fun showExchangeDialog(context: Context, paidExchangeMin: Int, exchangeMin: Int, paidFree: Int, price: String?, callback: ExchangeDialogCallback) {
        RedPacketDialogHelper.show(context, "余额不足",
            "满${exchangeMin}元可兑换话费；开通付费卡（${price ?: ""}元）满${paidExchangeMin}元即可兑换", "去开通", "取消",
            false, { callback.cancel() }) { callback.onLoginRequest() }
    }

    /** Unpaid and the threshold reached: the phone number to bind. */
    @JvmStatic
    fun showDefaultExchange(context: Context, callback: ExchangeDialogCallback) {
        RedPacketDialogHelper.show(context, "兑换话费", "请填写要充值的手机号", "提交", "取消",
            true, { callback.cancel() }) { callback.onPhoneSubmit(it) }
    }

    /** Paid: amount is the paid threshold (below it) or the exchange ratio. */
    @JvmStatic
    fun showPaidExchange(context: Context, amount: Int, callback: ExchangeDialogCallback) {
        RedPacketDialogHelper.show(context, "兑换话费", "兑换数值：$amount", "兑换", "联系客服",
            false, { callback.onServiceOpen() }) { callback.onExchangeBill() }
    }
}
