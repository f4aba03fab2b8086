/*
 * Runs one JS command given its JSON parameters and a web callback.
 */
package unnamed

import com.google.gson.JsonObject

/**
 * Js指令的执行者
 */
interface JsActionHandler {
    fun handle(params: JsonObject?, osWebCallback: WebCallback?)
}
