package unnamed

/** The statistics id of a like button: the module name the like belongs to ("home" when none). */
class DianZanIdHelper {

    fun getId(key: String?): String = if (key.isNullOrEmpty()) "home" else key

    companion object {
        private val instance = DianZanIdHelper()

        @JvmStatic
        fun getInstance(): DianZanIdHelper = instance
    }
}
