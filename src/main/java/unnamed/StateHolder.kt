/*
 * Process-wide holder for one volatile enabled flag; the nested holder object is created lazily
 * and thread-safely when getInstance first touches it.
 */
package unnamed

class StateHolder private constructor() {
    @Volatile
    var isEnabled: Boolean = false

    private object SingletonHolder {
        val HOLDER: StateHolder = StateHolder()
    }

    companion object {
        @JvmStatic
        fun getInstance(): StateHolder {
            return SingletonHolder.HOLDER
        }
    }
}
