/*
 * Declares a reflected property that is also a no-argument function, so invoke, call, callBy and
 * get all return the property's value type V. It redeclares the callable members, narrowing
 * returnType to ReflectType and typeParameters to ReflectTypeParameter.
 */
package unnamed

import kotlin.reflect.KVisibility

interface ReflectProperty<out V> : ReflectPropertyBase<V>, NoArgFunction<V> {

    override val annotations: List<Annotation>

    override val getter: Getter<V>

    override val name: String

    override val parameters: List<kotlin.reflect.KParameter>

    override val returnType: ReflectType

    override val typeParameters: List<ReflectTypeParameter>

    override val visibility: KVisibility?

    override fun call(vararg args: Any?): V

    override fun callBy(args: Map<kotlin.reflect.KParameter, Any?>): V

    fun get(): V

    /**
     * Typed Any?, so callers must handle a null result.
     */
    fun getDelegate(): Any?

    override fun invoke(): V

    override val isAbstract: Boolean

    override val isConst: Boolean

    override val isFinal: Boolean

    override val isLateinit: Boolean

    override val isOpen: Boolean

    override val isSuspend: Boolean

    /**
     * Getter is itself a no-argument function returning V. It carries the same function flags as
     * ReflectFunction plus a back-reference to its owning property, typed as the base
     * ReflectPropertyBase.
     */
    interface Getter<out V> : ReflectPropertyBase.Getter<V>, NoArgFunction<V> {

        override fun call(vararg args: Any?): V

        override fun callBy(args: Map<kotlin.reflect.KParameter, Any?>): V

        override val annotations: List<Annotation>

        override val name: String

        override val parameters: List<kotlin.reflect.KParameter>

        override val property: ReflectPropertyBase<V>

        override val returnType: ReflectType

        override val typeParameters: List<ReflectTypeParameter>

        override val visibility: KVisibility?

        override fun invoke(): V

        override val isAbstract: Boolean

        override val isExternal: Boolean

        override val isFinal: Boolean

        override val isInfix: Boolean

        override val isInline: Boolean

        override val isOpen: Boolean

        override val isOperator: Boolean

        override val isSuspend: Boolean

    }

}
