/*
 * Declares how a contract is read from a serialized function's metadata, yielding an optional
 * pair. DEFAULT is an implementation that returns null for every input, so callers get no contract
 * unless another implementation is supplied.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.descriptors.d
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

internal interface ContractDeserializer {
    fun deserializeContractFromFunction(
        proto: ProtoBuf.Function,
        ownerFunction: d,
        typeTable: TypeTable,
        typeDeserializer: TypeDeserializer
    ): Pair<a_2.a_3<*>, Any>?

    companion object {
        val DEFAULT = object : ContractDeserializer {
            override fun deserializeContractFromFunction(
                proto: ProtoBuf.Function,
                ownerFunction: d,
                typeTable: TypeTable,
                typeDeserializer: TypeDeserializer
            ) = null
        }
    }
}
