/*
 * Annotatable descriptor tying annotations to their corresponding PropertyDescriptor2.
 */
package unnamed

class PropertyAnnotationDescriptor(
    annotations: Annotations,
    private val correspondingProperty: PropertyDescriptor2
) : DescriptorBase(annotations), Annotatable {
}
