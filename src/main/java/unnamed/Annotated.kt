package unnamed

/**
 * An element that has a name and annotations.
 */
interface Annotated : AnnotationOwner, NamedElement {
    /**
     * Redeclared here so all four members stay abstract for every implementer.
     */
    override fun findAnnotation(fqName: QualifiedName): AnnotationDescriptor2?

    override fun getAnnotations(): Collection<AnnotationDescriptor2>

    override fun getName(): SimpleName

    override fun isDeprecatedInJavaDoc(): Boolean
}
