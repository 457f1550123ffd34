/*
 * Exposes a fixed set of two fully qualified annotation names, NoInfer and Exact, as a read-only
 * set.
 */
package unnamed

object InternalAnnotations {
    private val internalAnnotations = setOf<FqName>(
        FqName("kotlin.internal.NoInfer"),
        FqName("kotlin.internal.Exact")
    )

    val internalAnnotationsForResolve: Set<FqName>
        get() = internalAnnotations
}
