/*
 * No-op AppLifecycle: all three callbacks have empty bodies, and the class is final, so it works
 * as a do-nothing implementation rather than a base class.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.annotation.NonNull

/**
 * 功能：Application初始化的回调
 *
 */
class DefaultAppLifecycle2 : AppLifecycle {
    override fun attachBaseContext(@NonNull base: Context) {

    }

    override fun onCreate(@NonNull application: Application) {

    }

    override fun onTerminate(@NonNull application: Application) {

    }

}
