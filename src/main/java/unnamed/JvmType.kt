/*
 * Models JVM types as a closed set of primitive, array and object cases. Arrays nest an element
 * type and objects carry an internal name. toString renders every case through TypeRenderer.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

internal sealed class JvmType {
    override fun toString() = TypeRenderer.toString(this)

    class PrimitiveType2(val jvmPrimitiveType: JvmPrimitiveType) : JvmType()
    class ArrayType(val elementType: JvmType) : JvmType()
    class ObjectType(val internalName: String) : JvmType()

    /**
     * Holds shared instances for the eight primitives, so callers reuse them instead of building
     * new ones.
     */
    companion object JvmTypeCompanion {
        internal val BOOLEAN = PrimitiveType2(JvmPrimitiveType.BOOLEAN)
        internal val CHAR = PrimitiveType2(JvmPrimitiveType.CHAR)
        internal val BYTE = PrimitiveType2(JvmPrimitiveType.BYTE)
        internal val SHORT = PrimitiveType2(JvmPrimitiveType.SHORT)
        internal val INT = PrimitiveType2(JvmPrimitiveType.INT)
        internal val FLOAT = PrimitiveType2(JvmPrimitiveType.FLOAT)
        internal val LONG = PrimitiveType2(JvmPrimitiveType.LONG)
        internal val DOUBLE = PrimitiveType2(JvmPrimitiveType.DOUBLE)
    }
}
