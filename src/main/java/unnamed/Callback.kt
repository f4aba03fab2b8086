package unnamed

/** The answer of a lookup: its result, or an error code and message. */
interface Callback<T> {
    fun onSuccess(bean: T?)

    fun onError(code: String?, message: String?)
}
