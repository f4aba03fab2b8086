/*
 * AppLifecycle implementation whose three callbacks all do nothing.
 */
package unnamed

import android.app.Application
import android.content.Context

class DefaultAppLifecycle : AppLifecycle {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
