/*
 * Builds TypeSubstitution objects that look up replacements by TypeConstructor instead of by full
 * KotlinType. create picks between a map keyed by each parameter's constructor and a
 * SimpleSubstitution over the parameters and arguments. createByConstructorsMap wraps any such map
 * in an anonymous subclass.
 */
package unnamed

abstract class TypeSubstitutor2 : TypeSubstitution() {
    override fun get(key: KotlinType): TypeProjection? = get(key.constructor)
    abstract fun get(key: TypeConstructor): TypeProjection?

    companion object {
        fun create(kotlinType: KotlinType): TypeSubstitution = create(kotlinType.constructor, kotlinType.arguments)

        @JvmStatic
        fun create(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): TypeSubstitution {
            // When the last parameter is captured from an outer declaration, parameters and
            // arguments are paired by constructor through zip. Zip drops the extra entries if the
            // two lists differ in length.
            if (typeConstructor.parameters.lastOrNull()?.isCapturedFromOuterDeclaration == true) {
                return createByConstructorsMap(typeConstructor.parameters.map { it.typeConstructor }.zip(arguments).toMap())
            }
            return SimpleSubstitution(typeConstructor.parameters, arguments)
        }

        @JvmStatic
        @JvmOverloads
        fun createByConstructorsMap(map: Map<TypeConstructor, TypeProjection>, approximateCapturedTypes: Boolean = false): TypeSubstitutor2 {
            // Lookups, emptiness and captured-type approximation all come straight from the given
            // map and flag.
            return object : TypeSubstitutor2() {
                override fun get(key: TypeConstructor): TypeProjection? = map[key]
                override fun isEmpty(): Boolean = map.isEmpty()
                override fun approximateCapturedTypes(): Boolean = approximateCapturedTypes
            }
        }
    }
}
