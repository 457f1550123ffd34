/*
 * Wraps a Visibility delegate: the public-API flag, comparison and text all forward to it, while
 * subclasses supply normalization, a display name and the visibility check.
 */
package unnamed

abstract class DescriptorVisibility protected constructor() {
     abstract fun normalize(): DescriptorVisibility
     abstract val delegate: Visibility

     abstract val internalDisplayName: String

     val isPublicAPI: Boolean
        get() = delegate.isPublicAPI

     /**
      * A null from the delegate's comparison passes straight through to the caller.
      */
     fun compareTo(visibility: DescriptorVisibility): Int? =
        delegate.compareTo(visibility.delegate)

     /**
      * Being final, every subclass prints exactly as its delegate does.
      */
     final override fun toString(): String =
        delegate.toString()

     abstract fun isVisible(
        from: ClassDescriptor,
        what: VisibleDeclaration,
        inClass: DeclarationDescriptor,
        isCallInsideSameModule: Boolean
    ): Boolean

}
