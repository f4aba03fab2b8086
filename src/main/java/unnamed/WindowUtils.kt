package unnamed

/** Whether web pages block screenshots and screen capture (FLAG_SECURE). */
object WindowUtils {
    @JvmField
    val secure = SecureSwitch()

    @JvmStatic
    fun isScreenshotDisabled(): Boolean = secure.isEnabled()

    class SecureSwitch {
        @Volatile
        private var enabled = false

        fun isEnabled(): Boolean = enabled
    }
}
