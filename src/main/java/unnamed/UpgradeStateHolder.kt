/*
 * Holds one IncompleteState in a field that @JvmField exposes to Java directly, without a getter.
 */
package unnamed

class UpgradeStateHolder(@JvmField val state: IncompleteState)
