/*
 * An AppLifecycle whose three callbacks do nothing, usable wherever an implementation is required.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * 没有相关逻辑的空生命周期实现
 */
class EmptyAppLifecycle : AppLifecycle {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
