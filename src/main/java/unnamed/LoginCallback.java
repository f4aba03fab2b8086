package unnamed;

import com.service.user.event.OsLoginEvent;

/** Told the outcome of a login. */
public interface LoginCallback {
    void onLogin(OsLoginEvent event);
}
