package unnamed

import android.app.Application
import android.content.Context

/**
 * App lifecycle hook of the news module (registered by its LyGlobalConfiguration). The news pages
 * set themselves up when they are created, so the application hooks have nothing to prepare.
 */
class NewsAppLifecycle : AppLifecycle {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
