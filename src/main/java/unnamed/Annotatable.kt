/*
 * Requires the annotations property of Annotated2 to be typed as Annotations.
 */
package unnamed

interface Annotatable : Annotated2 {
    override val annotations: Annotations
}
