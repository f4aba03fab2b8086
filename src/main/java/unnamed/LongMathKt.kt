package unnamed

/**
 * 向负无穷大取整的整除，等同于 Math.floorDiv。
 */
@Suppress("NOTHING_TO_INLINE")
inline infix fun Long.floorDiv(y: Long): Long {
    // Example: -7 floorDiv 2 gives r = -3; signs differ and -3 * 2 != -7, so -4. A zero divisor
    // throws ArithmeticException.
    val r = this / y
    // if the signs are different and modulo is not zero, round down
    return if ((this xor y) < 0 && (r * y != this)) {
        r - 1
    } else {
        r
    }
}

/**
 * 与 [floorDiv] 对应的取模，等同于 Math.floorMod。
 */
@Suppress("NOTHING_TO_INLINE")
inline infix fun Long.floorMod(y: Long): Long = this - (this floorDiv y) * y

/**
 * 等同于 Math.addExact。
 *
 * @throws ArithmeticException 如果结果溢出长整型。
 */
@Suppress("NOTHING_TO_INLINE")
inline infix fun Long.addExact(y: Long): Long {
    val result = this + y
    // Overflow iff both arguments have the opposite sign of the result
    if (this xor result and (y xor result) < 0) {
        throw ArithmeticException()
    }
    return result
}

const val ONE_BILLION = 1_000_000_000L
