/*
 * Holds the route path constant for the video service.
 */
package unnamed

object VideoServiceConfig {
    const val videoServicePath = "/video/service"
}
