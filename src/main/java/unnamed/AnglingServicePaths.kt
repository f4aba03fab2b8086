/*
 * Holds the compile-time route path constant for the angling service.
 */
package unnamed

object AnglingServicePaths {
    const val servicePath: String = "/angling/service"
}
