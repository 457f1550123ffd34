/*
 * A callable with no parameters, a void return type and no member, whose call always throws
 * UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.Type

object UnsupportedCallable : Callable3 {
    override val parameterTypes: List<Type>
        get() = listOf()

    override val returnType: Type
        get() = Void.TYPE

    override val member: Nothing?
        get() = null

    override fun call(args: Array<Any?>): Any? = throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
}
