package unnamed

object AppFlags {
    /**
     * Mutable static field with no synchronization; false until something sets it.
     */
    @JvmField
    var enabled = false

    /** Raised while the feedback form asks for the camera or album permission. */
    @JvmField
    var isPermissionRequesting = false

    /** Raised while a permission explanation sent the user to grant a permission. */
    @JvmField
    var modifyInstallSetting = false
}
