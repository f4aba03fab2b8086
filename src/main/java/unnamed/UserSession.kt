package unnamed

import com.service.user.bean.OsUserCenter

/** The user held in memory; reset() makes the next read load it again from the cache. */
object UserSession {
    @JvmStatic
    fun reset() = OsUserCenter.getInstance().setUserBean(null)
}
