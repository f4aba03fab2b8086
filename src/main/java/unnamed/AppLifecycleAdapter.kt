/*
 * Implements AppLifecycle with empty attachBaseContext, onCreate and onTerminate hooks, so each
 * call does nothing.
 */
package unnamed

import android.app.Application
import android.content.Context

class AppLifecycleAdapter : AppLifecycle {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

}
