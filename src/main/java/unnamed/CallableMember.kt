/*
 * Declares what a callable exposes: invocation with positional arguments or with a map keyed by
 * KParameter, its annotations, and its name, parameters, return type, type parameters and modifier
 * flags as read-only properties.
 */
package unnamed

import kotlin.reflect.KParameter
import kotlin.reflect.KVisibility

/**
 * Common interface for callable entities.
 */
interface CallableMember<out R> : Annotated {
       public fun call(vararg args: Any?): R
       public fun callBy(args: Map<KParameter, Any?>): R
       override fun getAnnotations(): List<Annotation>
       public val name: String
       public val parameters: List<KParameter>
       public val returnType: TypeRef
       public val typeParameters: List<TypeParameterRef>
       public val visibility: KVisibility?
       public val isAbstract: Boolean
       public val isFinal: Boolean
       public val isOpen: Boolean
       public val isSuspend: Boolean
}
