/*
 * Adds a string-array indexOf that forwards to the standard one, imported under an alias so the
 * call does not recurse; -1 means absent.
 */
package unnamed

import kotlin.collections.indexOf as arrayIndexOf

/**
 * 数组扩展函数
 */

fun Array<String>.indexOf(element: String): Int {
    return this.arrayIndexOf(element)
}
