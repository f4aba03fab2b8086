package unnamed

import okhttp3.Request

/**
 * One request made through NetConfig's client, typed by the result it converts to.
 */
class HttpCall<T>(val request: Request)
