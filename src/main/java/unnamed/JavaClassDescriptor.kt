/*
 * Combines the class, member and classifier descriptor contracts, adds the containing class owner,
 * and redeclares visibility, name, annotations, lookup by FqName and modifier flags.
 */
package unnamed

interface JavaClassDescriptor : ClassDescriptor, MemberDescriptor, ClassifierDescriptor {
    val containingClass: ClassDescriptorOwner
    override val visibility: VisibilityModifier
    override val name: MemberName
    override val annotations: Collection<AnnotationDescriptor2>
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor2?
    override val isAbstract: Boolean
    override val isFinal: Boolean
    override val isStatic: Boolean
    override val isDeprecatedInJavaDoc: Boolean
}
