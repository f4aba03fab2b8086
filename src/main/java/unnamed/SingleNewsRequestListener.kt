package unnamed

/**
 * Result of the one news item a detail page embeds: true once the news list reports back, and
 * the page then drops its news row.
 */
fun interface SingleNewsRequestListener {
    fun onResult(isTrue: Boolean)
}
