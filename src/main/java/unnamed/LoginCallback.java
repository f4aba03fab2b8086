package unnamed;

import com.service.user.event.OsLoginEvent;

/** Told the outcome of a login (written here: its base-part owner had finished). */
public interface LoginCallback {
    void onLogin(OsLoginEvent event);
}
