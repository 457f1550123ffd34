/*
 * Extends BaseAnnotationDescriptor with a flag for IDE-external annotations.
 */
package unnamed

interface AnnotationDescriptor : BaseAnnotationDescriptor {
    fun isIdeExternalAnnotation(): Boolean
}
