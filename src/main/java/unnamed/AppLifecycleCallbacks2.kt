/*
 * Implements AppLifecycle with all three callbacks left empty, so none of them does anything.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * 应用的生命周期回调
 */
class AppLifecycleCallbacks2 : AppLifecycle {
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {

    }

    override fun onTerminate(application: Application) {

    }
}
