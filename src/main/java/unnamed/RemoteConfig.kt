package unnamed

import com.module.core.util.LyUserRequest

/**
 * The switches that depend on the signed-in user: a switch is on when the store holds true under
 * its key; refresh() reloads the user's rights (VIP state) after a login or logout.
 */
class RemoteConfig private constructor() {

    fun refresh() {
        LyUserRequest.checkRights { }
    }

    fun getBoolean(key: String?): Boolean = MmkvStore.getDefault().getBoolean(key, false)

    fun isEnabled(key: String?): Boolean = getBoolean(key)

    companion object {
        private val INSTANCE = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = INSTANCE
    }
}
