package unnamed

/**
 * A type that carries its origin together with an enhancement.
 */
interface EnhancedType {
    val origin: AbstractSimpleType
    /**
     * Typed as KotlinType, so the enhancement need not be simple like origin.
     */
    val enhancement: KotlinType
}
