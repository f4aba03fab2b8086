/*
 * A mutable pair of nullable strings, both null until assigned.
 */
package unnamed

/**
 * key-value键值对
 */
class KeyValue {
    var key: String? = null
    var value: String? = null
}
