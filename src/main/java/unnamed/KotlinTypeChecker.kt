package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

/**
 * Checks if two types are subtypes of each other according to the Kotlin type system, or equivalent.
 */
interface KotlinTypeChecker : TypeChecker {
    /**
     * Performs subtyping check aka `isSubtypeOf(lower, upper)` according to the Kotlin type system
     */
    override fun isSubtypeOf(type1: KotlinType2, type2: KotlinType2): Boolean

    /**
     * Checks whether two types are equal according to the Kotlin type system
     */
    override fun equalTypes(type1: KotlinType2, type2: KotlinType2): Boolean

    val kotlinTypeRefiner: KotlinTypeRefiner

    val overridingUtil: OverridingUtil

    /**
     * Companion allowing access to the instance of the default settings
     */
    companion object DefaultSettings {
        /**
         * Shared instance built with the default refiner, reached as KotlinTypeChecker.default.
         */
        val default = KotlinTypeCheckerImpl(KotlinTypeRefiner.Default)
    }


}
