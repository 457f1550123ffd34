/*
 * Annotation that attaches a string value to a class or annotation class.
 */
package unnamed

@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class BridgeName(val value: String)
