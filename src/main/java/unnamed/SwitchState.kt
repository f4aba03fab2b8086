package unnamed

class SwitchState private constructor() {
    @Volatile
    var enabled = false
    companion object {
        private object Holder {
            val instance = SwitchState()
        }

        @JvmStatic
        fun getInstance(): SwitchState = Holder.instance
    }

}
