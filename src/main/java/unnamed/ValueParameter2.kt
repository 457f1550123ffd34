/*
 * Read-only description of a value parameter: its name, referenced type, vararg flag, annotations
 * and JavaDoc deprecation.
 */
package unnamed

/**
 * A value parameter.
 */
interface ValueParameter2 : AnnotationOwner {
    val name: Name
    val type: ReferencedType
    val isVararg: Boolean
    override val annotations: Collection<AnnotationDescriptor2?>

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor2?

    override val isDeprecatedInJavaDoc: Boolean
}
