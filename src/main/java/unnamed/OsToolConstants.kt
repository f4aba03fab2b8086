/*
 * Holds two path constants, one for the tool service and one for its callback service.
 */
package unnamed

object OsToolConstants {
    const val  SERVICE_PATH = "/osstool/service"

    const val CALLBACK_SERVICE_PATH = "/osstoolCallback/service"

}
