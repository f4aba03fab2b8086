package unnamed

import android.app.ActivityManager
import android.content.Context
import com.jess.arms.integration.AppManager

/** Clears the app's own data after the account is logged off. */
object AppDataCleaner {
    @JvmStatic
    fun clean(packageName: String) {
        val context = AppInitializer.appContext ?: AppManager.getInstance().getTopActivity() ?: return
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.clearApplicationUserData()
    }
}
