package unnamed

/** Tells the user that a payment did not go through (code -1: no order was made). */
object PayErrorHandler {
    @JvmStatic
    fun handleError(callback: PayViewCallback?, code: Int) {
        ToastUtils3.showShortText(if (code == -1) "下单失败，请稍后重试" else "支付失败")
    }
}
