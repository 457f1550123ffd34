/*
 * Marks descriptors as extended without adding any members of its own.
 */
package unnamed

internal interface ExtendedDescriptor : Descriptor
