package unnamed

/**
 * Last known status of each permission (LyPermissionStatus names), kept in MMKV under the
 * permission's key.
 */
object PermissionStatusStore {
    private const val PREFIX = "permission_status_"

    @JvmStatic
    fun put(key: String?, status: String?) {
        MmkvStore.getDefault().putString(PREFIX + key, status)
    }

    @JvmStatic
    fun get(key: String?): String? = MmkvStore.getDefault().getString(PREFIX + key, null)

    @JvmStatic
    fun setPermission(key: String?, status: String?) = put(key, status)

    @JvmStatic
    fun getPermission(key: String?): String? = get(key)
}
