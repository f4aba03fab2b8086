package unnamed

/**
 * ByteConstants is an object that contains constant values related to byte operations.
 */
object ByteConstants {
    /**
     * Binary 111: and-ing keeps the low three bits. For example, 13 and 7 = 5, the same as 13 mod
     * 8 for non-negative values.
     */
    const val MASK_SEVEN: Int = 7

    /**
     * The highest bit in a byte.
     */
    const val BYTE_HIGH_BIT: Int = 128 // 2^7

    /**
     * The maximum positive value of a byte.
     */
    const val BYTE_MAX_VALUE: Int = 127 // Bytes are signed.

    /**
     * A value of type Long that has all 64 bits set.
     */
    const val ALL_BITS_LONG: Long = -1

    /**
     * A value of type Long that has all bits set except for the lowest bit.
     */
    const val ALL_BUT_LOWEST_BIT_LONG: Long = -2
}
