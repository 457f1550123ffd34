package unnamed

interface ReferencedType :AnnotatedDescriptor{
    override fun getAnnotations(): Collection<AnnotationDescriptor2>

    /**
     * Keeps the inherited lookup unless an implementer overrides it.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor2? = super.findAnnotation(fqName)

    /**
     * Returns `true` if the descriptor should be considered as deprecated in the JavaDoc.
     */
    override val isDeprecatedInJavaDoc: Boolean
}
