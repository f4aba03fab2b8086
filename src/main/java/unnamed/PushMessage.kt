package unnamed

/**
 * A push message: its payload (JSON of a push message), and the data parsed from one: title,
 * content and message text.
 */
class PushMessage {
    var payload: String? = null
    private val data: Data? = null

    fun data(): Data = data ?: Data()

    class Data {
        private val title: String? = null
        private val content: String? = null
        private val message: String? = null

        fun title(): String? = title
        fun content(): String? = content
        fun message(): String? = message
    }
}
