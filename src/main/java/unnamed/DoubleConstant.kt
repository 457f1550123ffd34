/*
 * Double constant typed as the module's built-in double, printed as code.
 */
package unnamed

class DoubleConstant(value: Double) : ConstantValue<Double>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.doubleType
    }

    override fun toString(): String = "$value" + ".toDouble()"
}
