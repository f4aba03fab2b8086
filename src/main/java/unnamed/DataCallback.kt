package unnamed

/** The answer of a data request: its result, or a failure code and message. */
interface DataCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(code: String?, message: String?)
}
