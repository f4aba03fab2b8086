/*
 * Path string constants for the user and callback user services.
 */
package unnamed

object ServicePaths {
    const val USER_SERVICE_PATH = "/user/service"
    const val CALLBACK_USER_SERVICE_PATH = "/callback_user/service"
}
