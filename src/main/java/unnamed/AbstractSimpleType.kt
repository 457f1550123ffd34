/*
 * Sealed base for simple types: unwrap returns the instance itself, and each nullability,
 * refinement or annotation change returns another AbstractSimpleType.
 */
package unnamed

sealed class AbstractSimpleType : KotlinType() {
    abstract override val annotations: Annotations
    final override fun unwrap(): AbstractSimpleType = this
    abstract fun makeNullableAsSpecified(newNullability: Boolean): AbstractSimpleType
    abstract override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbstractSimpleType
    abstract fun replaceAnnotations(newAnnotations: Annotations): AbstractSimpleType
}
