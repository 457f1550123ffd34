/*
 * Contract for objects that expose a CallableDescriptor through a read-only property.
 */
package unnamed

interface HasDescriptor {
    val descriptor: CallableDescriptor
}
