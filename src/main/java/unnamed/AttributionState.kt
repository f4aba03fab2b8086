package unnamed

/** Where the current attribution report comes from ("4": the home location flow). */
object AttributionState {
    @JvmField
    var source: String = ""
}
