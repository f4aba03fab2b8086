package unnamed;

import com.service.user.event.OsPayEvent;

/** The end of a payment started through PayHelper. */
public interface PayResultListener {
    void onPayResult(OsPayEvent event);
}
