package unnamed

/**
 * What the user did with the privacy agreement dialog (PermissionDialogHelper.showProtocolDialog).
 */
interface ProtocolListener {
    fun onAgree()
    fun onRefuse()
    fun onGranted(list: List<String?>)
    fun onDenied(list: List<String?>)
    fun onSettingBack()
}
