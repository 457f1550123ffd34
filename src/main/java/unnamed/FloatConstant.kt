/*
 * Wraps a Float constant typed as the module's built-in float type; a value of 1.5 prints as
 * "1.5.toFloat()".
 */
package unnamed

class FloatConstant(value: Float) : ConstantValue<Float>(value) {
    override fun getType(module: ModuleDescriptor) = module.builtIns.floatType

    override fun toString() = "$value.toFloat()"
}
