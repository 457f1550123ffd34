/*
 * Represents a null constant typed as the module's nullable Nothing.
 */
package unnamed

class NullableNothingConstantValue : ConstantValue<Void?>(null) {
    override fun getType(module: ModuleDescriptor): KotlinType3 {
        return module.builtIns.nullableNothingType
    }
}
