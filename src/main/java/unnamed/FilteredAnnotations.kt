package unnamed

/**
 * An annotations that gets annotations from [delegate] by filtering them.
 *
 * @param delegate A delegate.
 * @param includeNonMatching Decides how [isEmpty] is computed: when `true` it reports whether
 * no annotation passes the filter, otherwise whether any annotation does.
 * @param fqNameFilter A filter on the annotation's [FqName] that determines whether an annotation will be returned.
 * If `fqNameFilter` returns `true`, [FilteredAnnotations] will return that annotation.
 * Otherwise, that annotation will not be reported.
 */
class FilteredAnnotations
    @JvmOverloads
    constructor(
        private val delegate: Annotations,
        private val includeNonMatching: Boolean = false,
        private val fqNameFilter: (FqName) -> Boolean
    ) : Annotations {
    // Annotations without an fqName are never returned.
    private fun shouldBeReturned(annotationDescriptor: AnnotationDescriptor): Boolean {
        val fqName = annotationDescriptor.fqName
        return fqName != null && fqNameFilter(fqName)
    }

    // The filter runs first, so rejected names never reach the delegate.
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (fqNameFilter(fqName)) delegate.findAnnotation(fqName) else null

    override fun hasAnnotation(fqName: FqName): Boolean =
        fqNameFilter(fqName) && delegate.hasAnnotation(fqName)

    override fun isEmpty(): Boolean {
        return if (includeNonMatching) {
            !delegate.any { shouldBeReturned(it) }
        } else {
            delegate.any { shouldBeReturned(it) }
        }
    }

    // Builds a new filtered list on every call, so later changes to the delegate are not reflected
    // in an iterator already obtained.
    override fun iterator(): Iterator<AnnotationDescriptor> {
        return delegate.filter(::shouldBeReturned).iterator()
    }
}
