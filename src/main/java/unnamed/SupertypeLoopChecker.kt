/*
 * Declares a supertype check that takes a type constructor, its supertypes, a neighbor lookup and
 * a loop reporter, and returns a supertype collection. NoLoopChecker ignores everything but
 * superTypes and returns them unchanged.
 */
package unnamed

interface SupertypeLoopChecker {
    fun findLoopsInSupertypesAndDisconnect(
        currentTypeConstructor: TypeConstructor,
        superTypes: Collection<KotlinType>,
        neighbors: (TypeConstructor) -> Iterable<KotlinType>,
        reportLoop: (KotlinType) -> Unit
    ): Collection<KotlinType>

    object NoLoopChecker : SupertypeLoopChecker {
        override fun findLoopsInSupertypesAndDisconnect(
            currentTypeConstructor: TypeConstructor, 
            superTypes: Collection<KotlinType>, 
            neighbors: (TypeConstructor) -> Iterable<KotlinType>, 
            reportLoop: (KotlinType) -> Unit
        ): Collection<KotlinType> =
            superTypes
    }
}
