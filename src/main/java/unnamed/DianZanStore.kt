package unnamed

/** The last like info the server gave, kept as its JSON text. */
object DianZanStore {
    const val KEY_DIANZAN_INFO = "dianzan_info"

    @JvmStatic
    fun save(text: String?) = MmkvStore.getDefault().putString(KEY_DIANZAN_INFO, text)

    @JvmStatic
    fun load(): String? = MmkvStore.getDefault().getString(KEY_DIANZAN_INFO, null)
}
