/*
 * Wraps a java.lang.reflect.Field as a field descriptor. It builds the field's type from its
 * generic type and never reports a constant initializer.
 */
package unnamed

import java.lang.reflect.Field

class ReflectJavaField(private val member: Field) : JavaElement(), FieldDescriptor {
    override fun getMember(): Field = member

    override fun isEnumEntry(): Boolean = member.isEnumConstant

    override fun getType(): ReflectTypeFactory =
        ReflectTypeFactory.Companion.create(member.genericType)

    override fun getHasConstantNotNullInitializer(): Boolean = false
}
