/*
 * Wraps a protobuf type table, rebuilding each type from index firstNullable onward as nullable,
 * so with firstNullable 2, types 2 and later become nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class TypeTable(typeTable: ProtoBuf.TypeTable) {
    private val types = typeTable.typeList.let {
        if (typeTable.hasFirstNullable()) {
            it.mapIndexed { index, type ->
                if (index >= typeTable.firstNullable) type.toBuilder().setNullable(true).build() else type
            }
        } else it
    }

    operator fun get(index: Int): ProtoBuf.Type = types[index]
}
