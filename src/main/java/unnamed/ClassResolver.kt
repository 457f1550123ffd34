/*
 * Contract for looking up the ClassDescriptor of an owner, returning null when there is none.
 */
package unnamed

interface ClassResolver {
    fun resolveClass(classOrObject: ClassDescriptorOwner): ClassDescriptor?
}
