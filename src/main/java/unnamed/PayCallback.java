package unnamed;

import com.service.user.bean.PayResultBean;

/** The order created for a payment, or null when none could be created. */
public interface PayCallback {
    void onPayResult(PayResultBean bean);
}
