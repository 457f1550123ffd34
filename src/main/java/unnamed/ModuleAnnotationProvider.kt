/*
 * Contract for looking up the annotations of the module that owns a given class.
 */
package unnamed

interface ModuleAnnotationProvider {
    fun getAnnotationsForModuleOwnerOfClass(classDescriptor: ClassDescriptor): List<AnnotationDescriptor2>
}
