/*
 * Route path constants for the share service and its callback service.
 */
package unnamed

object ShareRoutes {
    const val SHARE_PATH = "/shareServer/share"
    const val SHARE_CALLBACK_PATH = "/shareCallbackServer/share"
}
