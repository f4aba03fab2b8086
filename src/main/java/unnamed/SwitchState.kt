/*
 * Holds one process-wide volatile flag in a singleton created lazily through a holder object.
 */
package unnamed

class SwitchState private constructor() {
    @Volatile
    var isEnabled = false
    companion object {
        private object Holder {
            val instance = SwitchState()
        }

        @JvmStatic
        fun getInstance(): SwitchState = Holder.instance
    }

}
