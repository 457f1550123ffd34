/*
 * Wraps an annotation descriptor and takes its type from the descriptor, ignoring the module.
 */
package unnamed

class ConstantValue2 (
    value: AnnotationDescriptor3
) : ConstantValue<AnnotationDescriptor3>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType2 {
        return value.getType()
    }
}
