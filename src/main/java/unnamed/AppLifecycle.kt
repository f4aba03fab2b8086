/*
 * Callbacks named after Application's attachBaseContext, onCreate and onTerminate stages, for code
 * that hooks app startup and shutdown.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.annotation.NonNull

/**
 * 功能：Application初始化的回调
 *
 */
interface AppLifecycle {

    fun attachBaseContext(@NonNull base: Context)

    fun onCreate(@NonNull application: Application)

    fun onTerminate(@NonNull application: Application)

}
