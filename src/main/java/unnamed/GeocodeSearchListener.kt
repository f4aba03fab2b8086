package unnamed

/** Gets the address found for a position by GaoDeSearchService (null when none was found). */
fun interface GeocodeSearchListener {
    fun onAddress(address: String?)
}
