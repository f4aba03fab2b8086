/*
 * A lazily created singleton holding a volatile isEnabled flag that starts false and is seen
 * across threads.
 */
package unnamed

class ToggleFlag private constructor() {
    @Volatile
    var isEnabled = false

    companion object {
        @JvmStatic
        fun getInstance(): ToggleFlag = InstanceHolder.instance
    }

    // 内部单例持有类
    private object InstanceHolder {
        val instance = ToggleFlag()
    }
}
