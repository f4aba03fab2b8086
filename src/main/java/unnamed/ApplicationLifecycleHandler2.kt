/*
 * Implements every AppLifecycle callback with an empty body, so attaching, creating or terminating
 * the application does no work here.
 */
package unnamed

import android.app.Application
import android.content.Context

class ApplicationLifecycleHandler2 : AppLifecycle {
    override fun attachBaseContext(base: Context) {
        // doNothing
    }

    override fun onCreate(application: Application) {
        // doNothing
    }

    override fun onTerminate(application: Application) {
        // doNothing
    }
}
