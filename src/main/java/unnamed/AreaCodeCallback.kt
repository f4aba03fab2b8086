package unnamed

/** Outcome of asking the server for the area code of a located position. */
interface AreaCodeCallback {
    fun onFinish(isSuccess: Boolean)
}
