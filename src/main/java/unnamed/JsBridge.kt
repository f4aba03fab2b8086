package unnamed

/** Object a page reaches through addJavascriptInterface: it hands a JSON action to the app. */
interface JsBridge {
    fun callNativeFunction(json: String?)
}
