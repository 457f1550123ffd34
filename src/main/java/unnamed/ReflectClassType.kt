/*
 * A class type whose referenced type ReflectTypeFactory builds from the held Java Class.
 */
package unnamed

/**
 * 用反射方式生成的ClassType
 */
class ReflectClassType(name: Name?, private val klass: Class<*>) : ClassTypeBase(name), ReferencedTypeHolder {
    override fun getReferencedType(): ReferencedType {
        return ReflectTypeFactory.create(klass)
    }
}
