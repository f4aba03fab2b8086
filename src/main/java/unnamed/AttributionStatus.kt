package unnamed

/**
 * The attribution statistics' user type of this start ("3" steward page user, "2" other).
 */
object AttributionStatus {
    @JvmField
    var userType: String = ""
}
