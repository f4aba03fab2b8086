package unnamed

object TokenHolder {
    /**
     * Null until some code assigns it, so every reader must handle null.
     */
    var token: String? = null
}
