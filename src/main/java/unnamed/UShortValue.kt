/*
 * Unsigned-short constant whose type is found across module dependencies, falling back to an error
 * type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies

class UShortValue(value: Short) : BaseSingleValue<Short>(value) {
    override fun getType(module: ModuleDescriptor): KotlinTypeRef =
        module.findClassAcrossModuleDependencies(kotlin.reflect.jvm.internal.impl.builtins.c.a_2.z0)?.defaultType
            ?: ErrorTypeUtils.createErrorType("Unsigned type UShort not found")

    /**
     * Only $value is interpolated, so a value of 5 prints as "5.toUShort()".
     */
    override fun toString(): String = "$value.toUShort()"
}
