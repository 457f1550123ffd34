/*
 * Computes the annotation list through the storage manager's lazy value on first access, then
 * answers emptiness checks and iteration from that list.
 */
package unnamed

open class LazyAnnotations(storageManager: StorageManager2, compute: () -> List<AnnotationDescriptor3>) : Annotations {
    private val lazyAnnotations = storageManager.createLazyValue(compute)
    private val annotations: List<AnnotationDescriptor3> by lazyAnnotations

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor3> = annotations.iterator()
}
