/*
 * Holds one compile-time path constant, SERVICE_PATH, under /fortyFiveDays.
 */
package unnamed

object FortyFiveDaysPaths {

    const val SERVICE_PATH: String = "/fortyFiveDays/service"

}
