/*
 * Implements the AppLifecycle hooks for attaching the base context, creation and termination, each
 * with an empty body.
 */
package unnamed

import android.app.Application
import android.content.Context

class AppLifecycleCallbacks : AppLifecycle {

    override fun attachBaseContext(base: Context) {}

    override fun onCreate(application: Application) {}

    override fun onTerminate(application: Application) {}

}
