/*
 * Mutable holder pairing an optional string key with any payload, with both shown by toString.
 */
package unnamed

class KeyDataMessage constructor(var key: String? = null, var data: Any? = null) {
    override fun toString(): String {
        return "Msg{" +
                "key='" + key + '\'' +
                ", data=" + data +
                '}'
    }
}
