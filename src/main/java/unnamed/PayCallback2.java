package unnamed;

import com.service.user.event.OsPayEvent;

/** Told the outcome of a payment (written here: its base-part owner had finished). */
public interface PayCallback2 {
    void onPayResult(OsPayEvent event);
}
