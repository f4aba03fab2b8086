/*
 * Base ProtoAdapter for enum-like types that carry an integer value, declared with VARINT field
 * encoding. Subclasses supply fromValue to map a number back to a constant, while decode, encode
 * and encodedSize all work on the value property. The secondary constructors take a Java Class or
 * a KClass and default the syntax to PROTO_2 and the identity to EnumIdentities.identityOf.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import unnamed.ProtoReader
import unnamed.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/**
 * 以 varint 编码枚举值的适配器
 */
abstract class EnumAdapter<E : ValueSource> (
        type: KClass<E>, syntax: Syntax, identity: E?
) : ProtoAdapter<E>(
        FieldEncoding.VARINT,
        type,
        null,
        syntax,
        identity) {

    constructor(type: Class<E>, syntax: Syntax, identity: E?) : this(type.kotlin, syntax, identity)

    constructor(type: Class<E>) : this(type, Syntax.PROTO_2, EnumIdentities.identityOf(type))

    constructor(type: Class<E>, syntax: Syntax) : this(type, syntax, EnumIdentities.identityOf(type))

    constructor(type: KClass<E>) : this(type, Syntax.PROTO_2, EnumIdentities.identityOf(type.java))

    constructor(type: KClass<E>, syntax: Syntax) : this(type, syntax, EnumIdentities.identityOf(type.java))

    override fun decode(reader: ProtoReader): E {
        val value = reader.p()
        // A number with no matching constant is not dropped: it throws
        // EnumConstantNotFoundException carrying that number and the type.
        return fromValue(value) ?: throw EnumConstantNotFoundException(value, type)
    }

    override fun encode(writer: ProtoWriter, value: E) {
        writer.g(value.value)
    }

    override fun encodedSize(value: E): Int =
            ProtoWriter.b.i(value.value)

    /**
     * Redaction is never supported for these types; every call throws.
     */
    override fun redact(value: E): E {
        throw UnsupportedOperationException()
    }

    abstract fun fromValue(value: Int): E?
}
