/*
 * Holds a compile-time version code constant for the app.
 */
package unnamed

object AppConstants {

    const val VERSION_CODE = 106
}
