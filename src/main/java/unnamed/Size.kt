/*
 * Mutable holder for an integer width and height, with no validation.
 */
package unnamed

class Size constructor(var width: Int, var height: Int)
