/*
 * One shared instance, reached through getInstance, instance or the holder, reads and writes a
 * single boolean in the default store. Nothing is cached, so each read sees the latest
 * applyFontSize.
 */
package unnamed

/**
 * The app's font-size setting: big font on or off, kept in the app's store. Every is*Font*
 * reader answers that one setting.
 */
class FontConfig private constructor() {

    fun applyFontSize(bigFont: Boolean) {
        MmkvStore.getDefault().putBoolean(KEY_BIG_FONT, bigFont)
    }

    fun isBigFont(): Boolean = MmkvStore.getDefault().getBoolean(KEY_BIG_FONT, false)

    /**
     * The JvmName stops this property's Java getter from clashing with isBigFont(); Java callers
     * see it as bigFont().
     */
    val isBigFont: Boolean
        @JvmName("bigFont") get() = isBigFont()

    val isLargeFont: Boolean
        get() = isBigFont()

    fun isLargeFontEnabled(): Boolean = isBigFont()

    fun isLargeTextEnabled(): Boolean = isBigFont()

    fun isBigFontEnabled(): Boolean = isBigFont()

    fun isFontSize(): Boolean = isBigFont()

    fun getFontSizeLevel(): Boolean = isBigFont()

    fun getSizeLabel(): String = if (isBigFont()) "大号字体" else "默认字体"

    object FontConfigHolder {
        @JvmStatic
        fun getInstance(): FontConfig = INSTANCE
    }

    companion object {
        /**
         * Changing this key loses every stored choice, which then reads as false.
         */
        private const val KEY_BIG_FONT = "font_size_big"
        private val INSTANCE = FontConfig()

        @JvmField
        val holder = FontConfigHolder

        @JvmStatic
        val instance: FontConfig
            /**
             * The JvmName "instance" keeps this static getter from clashing with getInstance()
             * below.
             */
            @JvmName("instance") get() = INSTANCE

        @JvmStatic
        fun getInstance(): FontConfig = INSTANCE
    }
}
