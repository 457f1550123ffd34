/*
 * Short constant whose string form adds ".toShort()", so 5 prints as "5.toShort()".
 */
package unnamed

class ShortConstantValue(value: Short) : KProperty3Value<Short>(value) {
    override fun toString() = "$value.toShort()"

    override fun getType(module: CompilerModule): KotlinType3 = module.builtIns.shortType
}
