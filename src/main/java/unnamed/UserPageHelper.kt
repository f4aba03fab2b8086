package unnamed

import android.content.Context
import com.service.user.bean.OsUserCenter
import com.service.user.event.OsLogoutEvent
import org.simple.eventbus.EventBus

/** What the shell's user callbacks (LyUserCallbackServiceImpl) do: open a web page, keep or drop the login. */
object UserPageHelper {

    @JvmStatic
    fun openWebPage(context: Context?, url: String?) = PageNavigator.openWebPage(context, url)

    @JvmStatic
    fun saveToken(context: Context, token: String?) = LocalCache.putString(LocalCache.KEY_TOKEN, token ?: "")

    /** Drops the login and the cached user; the pages listening for OsLogoutEvent refresh. */
    @JvmStatic
    fun logout(context: Context) {
        OsUserCenter.getInstance().setLogout()
        LocalCache.putString(LocalCache.KEY_USER_INFO, "")
        EventBus.getDefault().post(OsLogoutEvent())
    }

    @JvmStatic
    fun resetState(context: Context) = logout(context)

    @JvmStatic
    fun reportPageView(context: Context) = Logger.log("UserPageHelper", "page view")
}
