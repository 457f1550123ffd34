/*
 * Holds a Byte constant whose type is the module's built-in byte type.
 */
package unnamed

class ByteValue(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.byteType
    }

    override fun toString() = "${value}.toByte()"
}
