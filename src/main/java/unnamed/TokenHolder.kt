package unnamed

object TokenHolder {
    /** The holder itself, for callers that reach it as TokenHolder.instance. */
    val instance get() = this

    /**
     * Null until some code assigns it, so every reader must handle null.
     */
    var token: String? = null
}
