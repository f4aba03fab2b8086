package unnamed

/** Failed weather loads in a row, shared by every page (one retry, then the cache). */
object RetryCounter {
    @JvmField
    var count = 0
}
