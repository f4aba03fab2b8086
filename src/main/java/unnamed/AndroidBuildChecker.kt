/*
 * Checks once, at class load, whether android.os.Build can be found on the classpath.
 */
package unnamed

object AndroidBuildChecker {
    @JvmField
    val available: Boolean = runCatching { Class.forName("android.os.Build") }.isSuccess

    @JvmStatic
    fun isAvailable(): Boolean {
        return available
    }
}
