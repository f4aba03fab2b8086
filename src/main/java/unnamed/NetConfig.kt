/*
 * Holds the app-wide HTTP settings in static properties that only Builder.apply writes. init
 * starts a builder around the client and the setters chain. Until apply runs, readers see a null
 * client and the defaults.
 */
package unnamed

import okhttp3.OkHttpClient

/**
 * The HTTP client set-up that ApplicationHelper makes at the start: init(client), then debug,
 * converter and global handler, kept by apply().
 */
object NetConfig {
    @JvmStatic
    var client: OkHttpClient? = null
        private set
    @JvmStatic
    var debug: Boolean = false
        private set
    @JvmStatic
    var converter: DefaultConverter = DefaultConverter
        private set
    @JvmStatic
    var globalHandler: GlobalResponseHandler? = null
        private set

    @JvmStatic
    fun init(client: OkHttpClient): Builder = Builder(client)

    class Builder(private val client: OkHttpClient) {
        private var debug = false
        private var converter: DefaultConverter = DefaultConverter
        private var handler: GlobalResponseHandler? = null

        fun setDebug(debug: Boolean): Builder { this.debug = debug; return this }
        fun setConverter(converter: DefaultConverter): Builder { this.converter = converter; return this }
        fun setGlobalHandler(handler: GlobalResponseHandler): Builder { this.handler = handler; return this }

        // Copies every builder value at once, so a setter left uncalled resets that setting to its
        // default, e.g. globalHandler goes back to null.
        fun apply() {
            NetConfig.client = client
            NetConfig.debug = debug
            NetConfig.converter = converter
            NetConfig.globalHandler = handler
        }
    }
}
