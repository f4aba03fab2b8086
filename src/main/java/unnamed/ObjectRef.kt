/*
 * Holds one nullable reference in a field that Java reads directly through JvmField.
 */
package unnamed

import kotlin.jvm.JvmField

class ObjectRef(@JvmField val ref: Any?) {

}
