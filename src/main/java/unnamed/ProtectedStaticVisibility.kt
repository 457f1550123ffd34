/*
 * A singleton protected_static visibility whose normalize returns Visibility2.Protected.
 */
package unnamed

public object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun normalize(): Visibility = Visibility2.Protected

    override val internalDisplayName: String
        get() = "protected/*protected static*/"
}
