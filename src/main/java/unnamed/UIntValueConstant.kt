/*
 * Represents an unsigned-int constant stored in a signed Int and typed as UInt by looking that
 * class up across module dependencies.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies

class UIntValueConstant(value: Int) : BaseSingleValue<Int>(value) {

    /**
     * When UInt cannot be found, an error type is returned rather than throwing.
     */
    override fun getType(module: ModuleDescriptor): KotlinType = module.findClassAcrossModuleDependencies(StandardNames.FqNames.uInt)?.defaultType
        ?: ErrorUtils.createErrorType("Unsigned type UInt not found")

    /**
     * Renders as a conversion call; for example, value 5 prints 5.toUInt() and -1 prints
     * -1.toUInt().
     */
    override fun toString(): String = "$value.toUInt()"
}
