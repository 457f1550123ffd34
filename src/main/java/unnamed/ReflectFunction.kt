/*
 * Declares a reflected function: the callable members of ReflectCallable plus function-only flags,
 * with returnType narrowed to ReflectType and typeParameters to ReflectTypeParameter.
 */
package unnamed

import kotlin.reflect.KVisibility

interface ReflectFunction<out R> : ReflectCallable<R>, BaseFunction<R> {

    override val annotations: List<Annotation>

    val isExternal: Boolean

    val isInfix: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    override val isSuspend: Boolean

    override val name: String

    override val parameters: List<kotlin.reflect.KParameter>

    override val returnType: ReflectType

    override val typeParameters: List<ReflectTypeParameter>

    override val visibility: KVisibility?

    override fun call(vararg args: Any?): R

    override fun callBy(args: Map<kotlin.reflect.KParameter, Any?>): R

    override val isAbstract: Boolean

    override val isFinal: Boolean

    override val isOpen: Boolean

}
