package unnamed

/**
 * 字节与整数的按位与。
 */
infix fun Byte.bitAnd(other: Int): Int = this.toInt() and other

/**
 * 字节左移指定位数。
 */
infix fun Byte.shiftLeft(other: Int): Int = this.toInt() shl other
