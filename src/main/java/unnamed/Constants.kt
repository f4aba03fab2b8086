/*
 * Two Int flags with values 1 and 2, each a distinct single bit.
 */
package unnamed

object Constants {
    const val VALUE_ONE: Int = 0x00000001
    const val VALUE_TWO: Int = 0x00000002
}
