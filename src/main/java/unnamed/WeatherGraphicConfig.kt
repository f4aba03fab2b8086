/*
 * Holds the constant route path for the weather graphic service.
 */
package unnamed

object WeatherGraphicConfig {
    const val servicePath: String = "/weathergraphic/service"

}
