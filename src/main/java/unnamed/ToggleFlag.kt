package unnamed

/**
 * Lazily created single instance; enabled is volatile, so writes are visible across threads.
 */
class ToggleFlag private constructor() {
    @Volatile
    var enabled = false

    companion object {
        @JvmStatic
        val instance: ToggleFlag
            get() = InstanceHolder.instance
    }

    // 内部单例持有类
    private object InstanceHolder {
        val instance = ToggleFlag()
    }
}
