/*
 * Defines two integer mode constants: MODE_ONE is 1 and MODE_TWO is 2.
 */
package unnamed

interface ConstantsHolder {
    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
    }

}
