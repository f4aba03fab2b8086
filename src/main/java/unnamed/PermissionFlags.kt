package unnamed

/** Whether the user refused a permission for good ("never ask again"). */
object PermissionFlags {
    @JvmField
    var permissionDeniedForever: Boolean = false
}
