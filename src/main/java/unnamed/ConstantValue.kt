/*
 * Wraps one constant whose equality, hash and text all come from that value, while subclasses
 * supply its type.
 */
package unnamed

abstract class ConstantValue<out T>(open val value: T) {
    abstract fun getType(module: ModuleDescriptor): KotlinType2

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Any ConstantValue holding an equal value counts as equal, whatever its subclass.
        return value == (o as? ConstantValue<*>)?.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return value.toString()
    }
}
