/*
 * Holds one compile-time constant path string for the statistics server entry.
 */
package unnamed

object StatisticConfig {

    const val serverPath = "/Statistic/server"

}
