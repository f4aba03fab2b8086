/*
 * Describes one field of a Wire protobuf message type M with builder B. It exposes the field's
 * tag, name, JSON name, label and value, key and typed adapters. It also gives ways to read the
 * field from a message or builder and write it into a builder, where reflective access may throw
 * IllegalAccessException or InvocationTargetException.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.lang.reflect.InvocationTargetException

interface WireFieldBinding<M : Message<M, B>, B : Message.Builder<M, B>> {
    fun getValueAdapter(): ProtoAdapter<*>

    fun adapter(): ProtoAdapter<Any>

    fun getTypeName(): String

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun setBuilderValue(builder: B, value: Any)

    fun getValue(message: M): Any?

    fun isRepeated(): Boolean

    fun isDefaultValue(syntax: Syntax, value: Any?): Boolean

    fun getJsonName(): String

    fun getLabel(): WireField.Label

    fun getName(): String

    fun getTag(): Int

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun setValue(builder: B, value: Any?)

    @Throws(IllegalAccessException::class)
    fun getBuilderValue(builder: B): Any?

    fun isRequired(): Boolean

    fun keyAdapter(): ProtoAdapter<*>
}
