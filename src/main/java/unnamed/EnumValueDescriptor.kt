/*
 * Constant value for an enum entry, stored as the pair of its enum class id and entry name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies

class EnumValueDescriptor(private val enumClassId: ClassId, val enumEntryName: Name) :
    ConstantValue<Pair<ClassId, Name>>(enumClassId to enumEntryName) {

    /**
     * If the class is not found or is not an enum, this returns an error type that names the
     * entry.
     */
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.findClassAcrossModuleDependencies(enumClassId)
            ?.takeIf { DescriptorUtils.isEnumClass(it) }
            ?.defaultType
            ?: ErrorUtils.createErrorType(
            "Containing class for error-class based enum entry $enumClassId.$enumEntryName"
        )
    }

    /**
     * For example, short class name Color and entry RED give Color.RED.
     */
    override fun toString() = "${enumClassId.shortClassName}.$enumEntryName"
}
