/*
 * Represents an unsigned byte constant. Its type comes from a class lookup across module
 * dependencies, with an error type naming UByte when the lookup fails, and it prints the stored
 * signed value with .toUByte(), so -1 prints as -1.toUByte().
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies

public class UByteConstant(value: Byte) : BaseSingleValue<Byte>(value) {

    override public fun getType(module: ModuleDescriptor): KtType {
        return module
            .findClassAcrossModuleDependencies(kotlin.reflect.jvm.internal.impl.builtins.c.a_2.y0)
            ?.defaultType
            ?: ErrorTypeUtils.createErrorType("Unsigned type UByte not found")
    }

    override fun toString(): String = "${value}.toUByte()"
}
