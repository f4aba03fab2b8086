/*
 * Lets JS action handlers send a result string to a named page callback.
 */
package unnamed

interface WebCallback : WebAppCallback{
    fun jsCallback(callbackMethod:String?, callbackParams:String?)
}
