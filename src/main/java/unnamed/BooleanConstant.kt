/*
 * Boolean constant value whose type is the module's built-in boolean.
 */
package unnamed

class BooleanConstant(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType =
        module.builtIns.booleanType
}
