package unnamed

/**
 * Flags of the start statistics: startFlag is "1" once the launcher has begun its config request.
 */
object StatisticFlags {
    @JvmStatic
    var startFlag: String = ""
}
