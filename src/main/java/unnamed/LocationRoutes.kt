/*
 * Holds the router path of the location service as a single constant, shared by its callers.
 */
package unnamed

object LocationRoutes {
    const val locationPath = "/locationServer/location"
}
