package kotlin.collections.unsigned

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin

/**
 * Returns `true` if the content of this array is equal to the content of the [other] array.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public infix fun UIntArray?.contentEquals(other: UIntArray?): Boolean = if (this != null) this.asIntArray().contentEquals(other?.asIntArray()) else other == null

/**
 * Returns `true` if the content of this array is equal to the content of the [other] array.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public infix fun ULongArray?.contentEquals(other: ULongArray?): Boolean = if (this != null) this.asLongArray().contentEquals(other?.asLongArray()) else other == null

/**
 * Returns `true` if the content of this array is equal to the content of the [other] array.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public infix fun UByteArray?.contentEquals(other: UByteArray?): Boolean = if (this != null) this.asByteArray().contentEquals(other?.asByteArray()) else other == null

/**
 * Returns `true` if the content of this array is equal to the content of the [other] array.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public infix fun UShortArray?.contentEquals(other: UShortArray?): Boolean = if (this != null) this.asShortArray().contentEquals(other?.asShortArray()) else other == null

/**
 * Returns a string representation of the contents of the specified array as if it is a [List].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UIntArray?.contentToString(): String =
    if (this != null) this.joinToString(", ", "[", "]") else "null"

/**
 * Returns a string representation of the contents of the specified array as if it is a [List].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun ULongArray?.contentToString(): String =
    if (this != null) this.joinToString(", ", "[", "]") else "null"

/**
 * Returns a string representation of the contents of the specified array as if it is a [List].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UByteArray?.contentToString(): String =
    if (this != null) this.joinToString(", ", "[", "]") else "null"

/**
 * Returns a string representation of the contents of the specified array as if it is a [List].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UShortArray?.contentToString(): String =
    if (this != null) this.joinToString(", ", "[", "]") else "null"
