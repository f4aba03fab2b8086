package unnamed

import androidx.activity.ComponentActivity

/** The pay task UserService.createPayTask hands out, kept per scene; reset() readies it for the next order. */
class PayViewPresenter(
    private val activity: ComponentActivity,
    private var payType: String?,
    private val callback: PayViewCallback?
) : IPayView {
    private var orderNo: String? = null

    fun reset() {
        orderNo = null
    }
}
