package unnamed

import com.service.remind.RemindService

/**
 * Whether the remind feature is in the build (its service is found), so the home list shows its card.
 */
class RemindManager private constructor() {

    fun isEnabled(): Boolean = ServiceLocator.getInstance().getService(RemindService::class.java) != null

    companion object {
        private val INSTANCE = RemindManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
