/*
 * Calls a reflected method through the Callable3 interface in two forms. UnboundInvoker takes the
 * receiver as the first argument, and BoundInvoker uses a receiver fixed at construction. Both run
 * checkArguments before invoking. Both report a null member and the method's own return type.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * parameterTypes lists only the declaring class for unbound calls and is empty for bound calls,
 * which is what checkArguments compares against.
 */
internal sealed class MethodInvoker2(private val unboxMethod: Method, final override val parameterTypes: List<Type>) : Callable3<Method?>
{
    final override val returnType: Type = unboxMethod.returnType

    final override val member: Method?
        get() = null

    protected fun invokeMethod(instance: Any?, args: Array<*>): Any?
    {
        return unboxMethod.invoke(instance, *args)
    }

    abstract override fun call(args: Array<*>): Any?

    class UnboundInvoker(unboxMethod: Method) : MethodInvoker2(unboxMethod, listOf(unboxMethod.declaringClass))
    {
        override fun call(args: Array<*>): Any?
        {
            checkArguments(args)

            val instance = args[0]

            // Strips the receiver from the argument array; with only the receiver present, the
            // method gets no arguments. Example: args [r, 1, 2] calls the method on r with (1, 2).
            return invokeMethod(instance, if (args.size <= 1) emptyArray<Any?>() else args.copyOfRange(1, args.size))
        }
    }

    class BoundInvoker(unboxMethod: Method, private val boundReceiver: Any?) : MethodInvoker2(unboxMethod, emptyList()), BoundReceiverMarker
    {
        override fun call(args: Array<*>): Any?
        {
            checkArguments(args)
            // The arguments are passed through unchanged because the receiver is already fixed.
            return invokeMethod(boundReceiver, args)
        }
    }
}
