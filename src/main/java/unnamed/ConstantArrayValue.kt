/*
 * Wraps a list of constant values whose type is computed per module by a supplied function; the
 * result must pass one of three array checks, and only when JVM assertions are enabled.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.b

open class ConstantArrayValue(
    value: List<ConstantValue<*>>,
    private val computeType: (ModuleDescriptor) -> KotlinType2
) : ConstantValue<List<ConstantValue<*>>>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType2 = computeType(module).apply {
        assert(
            b.isArray(this)
                    || b.isPrimitiveArray(this)
                    || b.isUnsignedArrayType(this)
        )
    }
}
