/*
 * Abstract JobBase subtype that adds no members of its own.
 */
package unnamed

abstract class BaseTask : JobBase()
