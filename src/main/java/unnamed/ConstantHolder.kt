/*
 * Groups three Int kind constants as compile-time values; the numbers skip 2.
 */
package unnamed

class ConstantHolder {
  companion object {
    const val kind_first:Int = 0
    const val kind_second:Int = 1
    const val kind_third:Int = 3
  }
}
