package unnamed

import android.app.Application

/**
 * Push start-up of the app (a push SDK's stand-in: no push service runs here; push messages come as
 * the host's push broadcast to UmengPushReceiver). init keeps the application and happens once.
 */
object GeekPushHelper {
    var application: Application? = null
        private set

    fun init(application: Application) {
        if (this.application != null) return
        this.application = application
        Logger.debug("GeekPushHelper", "push ready")
    }
}
