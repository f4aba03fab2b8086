/*
 * Implements AppLifecycle with empty attachBaseContext, onCreate and onTerminate hooks, so every
 * call does nothing.
 */
package unnamed

import android.app.Application
import android.content.Context

class ApplicationLifecycleHandler : AppLifecycle {
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {

    }

    override fun onTerminate(application: Application) {

    }
}
