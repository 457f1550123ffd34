/*
 * Tracks one level of type alias expansion: the alias, the arguments written at its use, a map
 * from the alias's type parameters to those arguments, and the enclosing expansion. getReplacement
 * looks up a type parameter's argument. isRecursion walks the outer chain to spot an alias that
 * expands into itself.
 */
package unnamed

internal class TypeAliasSubstitution private constructor(
    private val outer: TypeAliasSubstitution?,
    private val descriptor: TypeAliasDescriptor,
    private val arguments: List<TypeProjection>,
    private val substitutions: Map<TypeParameterDescriptor2, TypeProjection>
) {
    fun getArguments(): List<TypeProjection> = arguments
    fun getDescriptor(): TypeAliasDescriptor = descriptor

    fun getReplacement(constructor: TypeConstructor): TypeProjection? {
        val declarationDescriptor = constructor.declarationDescriptor
        return if (declarationDescriptor is TypeParameterDescriptor2)
            substitutions[declarationDescriptor]
        else
            null
    }

    fun isRecursion(descriptor: TypeAliasDescriptor): Boolean {
        return this.descriptor == descriptor || (outer != null && outer.isRecursion(descriptor))
    }

    companion object TypeAliasSubstitutionFactory {
        fun create(
            outer: TypeAliasSubstitution?,
            typeAliasDescriptor: TypeAliasDescriptor,
            arguments: List<TypeProjection>
        ): TypeAliasSubstitution {
            val parameters = typeAliasDescriptor.typeConstructor.parameters
            val innerParameters = parameters.map(TypeParameterDescriptor2::getOriginal)
            // zip stops at the shorter list, so surplus parameters or arguments get no entry. The
            // keys are the original parameter descriptors.
            val substitutions = (innerParameters zip arguments).toMap()
            return TypeAliasSubstitution(outer, typeAliasDescriptor, arguments, substitutions)
        }
    }
}
