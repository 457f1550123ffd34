/*
 * Describes a member function as a Java class descriptor with type parameters: its owner,
 * modifiers, name, value parameters, visibility and annotations, plus lookup of one annotation by
 * qualified name.
 */
package unnamed

interface MemberFunctionDescriptor : JavaClassDescriptor, HasTypeParameters
{
	override val containingClass: ClassDescriptorOwner
	override val typeParameters: List<TypeParameterDescriptor>
	override val isAbstract: Boolean
	override val isFinal: Boolean
	override val isStatic: Boolean
	override val name: Name
	val valueParameters: List<ValueParameterDescriptor>
	override val visibility: Visibility
	override val annotations: Collection<AnnotationDescriptor2>
	override fun findAnnotation(fqName: FqName): AnnotationDescriptor2?
	override val isDeprecatedInJavaDoc: Boolean
}
