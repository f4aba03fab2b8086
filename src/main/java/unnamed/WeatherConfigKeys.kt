/*
 * Holds the weather_config key, reachable as WeatherConfigKeys.CONFIG_KEY through the named
 * companion.
 */
package unnamed

internal interface WeatherConfigKeys {
  companion object ConfigKeys {
    const val CONFIG_KEY: String = "weather_config"
  }
}
