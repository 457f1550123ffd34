/*
 * Wraps a Java class as a KClassLike without Kotlin reflection: equality and hashing use only
 * jClass, and reading members throws.
 */
package unnamed

import kotlin.jvm.KotlinReflectionNotSupportedError

class NoReflectionKClass(
    override val jClass: Class<*>,
    private val moduleName: String,
) : KClassLike {
    override val members: Collection<CallableMember<*>>
        get() = throw KotlinReflectionNotSupportedError()

    /**
     * moduleName is ignored, so two instances with the same jClass are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is NoReflectionKClass && this.jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
