package unnamed

/**
 * Resolves a Java [JavaTypeVariable] to its Kotlin equivalent [KotlinTypeParameter].
 */
interface TypeParameterResolver {
  /**
   * Resolves a Java [JavaTypeVariable] to its Kotlin equivalent
   * [KotlinTypeParameter], if found.
   *
   * @param  javaTypeParameter the Java type parameter to resolve.
   * @return the Kotlin type parameter equivalent, or `null` if it can't be resolved.
   */
  fun resolveTypeParameter(javaTypeParameter: JavaTypeVariable): KotlinTypeParameter?

  /**
   * Implementation of [TypeParameterResolver] that never resolves anything.
   */
  object NoOpTypeParameterResolver : TypeParameterResolver {
    // Always returns null, so every Java type variable is reported as unresolvable; use it where
    // no mapping exists.
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeVariable): KotlinTypeParameter? = null
  }
}
