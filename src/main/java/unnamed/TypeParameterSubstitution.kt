/*
 * Gives a type reference's substituted form and reports whether it is a type parameter.
 */
package unnamed

interface TypeParameterSubstitution {
    fun substitutionResult(type: KotlinTypeRef): KotlinTypeRef
    fun isTypeParameter(): Boolean
}
