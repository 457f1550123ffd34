/*
 * Declares what a field descriptor exposes: it restates inherited annotation lookup, visibility,
 * modifier flags, owner and name with narrowed types, and adds the field's ReferencedType, whether
 * it is an enum entry and whether it has a non-null constant initializer.
 */
package unnamed

interface FieldDescriptor : JavaClassDescriptor {
    override val visibility: VisibilityModifier

    override fun getAnnotations(): Collection<AnnotationDescriptor2>

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor2?

    override val isAbstract: Boolean

    override val isDeprecatedInJavaDoc: Boolean

    val isEnumEntry: Boolean

    override val isFinal: Boolean

    override val isStatic: Boolean

    val type: ReferencedType

    val hasConstantNotNullInitializer: Boolean

    override val containingClass: ClassDescriptorOwner?

    override val name: MemberName
}
