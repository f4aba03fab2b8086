package unnamed

/**
 * Told whether the upgrade module's OSS client is ready.
 */
interface InitCallback {
    fun onSuccess(success: Boolean)
}
