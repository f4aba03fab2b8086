package unnamed;

import com.service.user.event.OsPayEvent;

/** Told the outcome of a payment. */
public interface PayCallback2 {
    void onPayResult(OsPayEvent event);
}
