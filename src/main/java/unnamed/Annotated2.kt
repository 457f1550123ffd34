/*
 * Declares a type that exposes an Annotations value.
 */
package unnamed

interface Annotated2 {
    val annotations: Annotations
}
