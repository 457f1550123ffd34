/*
 * Wraps a java.lang.reflect.Type and bases equality, hashing and toString on that type alone.
 * create() checks primitive classes first, then generic or class arrays, then wildcards, and any
 * other type becomes ClassifierReflectType.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class ReflectTypeFactory : ReferencedType {
    protected abstract val reflectType: Type

    override fun equals(o: Any?): Boolean {
        // Two wrappers of different subclasses still compare equal when their types are equal.
        return o is ReflectTypeFactory &&
                reflectType == o.reflectType
    }

    override fun hashCode(): Int {
        return reflectType.hashCode()
    }

    override fun toString(): String {
        return javaClass.name + ": " + reflectType
    }

    companion object {
        fun create(type: Type): ReflectTypeFactory {
            if (type is Class<*>) {
                if (type.isPrimitive) {
                    return PrimitiveReflectType(type)
                }
            }
            if (type is GenericArrayType) {
                return ArrayReflectType(type)
            }
            if (type is Class<*>) {
                if (type.isArray) {
                    return ArrayReflectType(type)
                }
            }
            if (type is WildcardType) {
                return WildcardReflectType(type)
            }
            return ClassifierReflectType(type)
        }
    }
}
