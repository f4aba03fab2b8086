package unnamed

/** 以 Long 为键的字符串缓存。 */
class LongStringCache private constructor() {
    
    companion object {
        
        private var instance: LongStringCache? = null

        /**
         * Returns the one shared cache and creates it on the first call.
         */
        @Synchronized
        fun getInstance(): LongStringCache {
            return ensureInstance()!!
        }

        fun ensureInstance(): LongStringCache? {
            if (instance == null) {
                instance = LongStringCache()
            }
            return instance
        }
    }
            /**
             * Strings keyed by Long; the map lives as long as the shared instance does.
             */
            val entries = HashMap<Long, String>()

    /** The day texts of the calendar by day (millis). */
    fun dateTextCache(): HashMap<Long, String> = entries

}
