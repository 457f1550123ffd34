/*
 * Int constant whose type always resolves to the module's built-in Int type.
 */
package unnamed

class IntConstantValueType(value: Int) : ConstantValue3<Int>(value) {
  override fun getType(module: ModuleDescriptor): KotlinType3 {
    return module.builtIns.intType
  }
}
