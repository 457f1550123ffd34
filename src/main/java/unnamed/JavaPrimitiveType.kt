/*
 * Wraps a primitive Java class for reflection, with no annotations and never deprecated. Its
 * primitive type comes from JvmPrimitiveType by class name, and void yields null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

class JavaPrimitiveType(override val reflectType: Class<*>) : JavaType, ReflectTypeFactory() {
    override val annotations: Collection<Annotation2>
        get() = emptyList()

    override val type: PrimitiveType?
        get() {
            return if (reflectType == Void.TYPE)
                null
            else
                JvmPrimitiveType.get(reflectType.name).primitiveType
        }

    override fun isDeprecatedInJavaDoc() = false
}
