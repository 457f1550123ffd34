/*
 * Base for one-argument functions that combine FunctionBase with an untyped Invoker call.
 */
package unnamed

abstract class SingleArgFunction : FunctionBase(), Invoker<Any?, Any?> {
    abstract override fun invoke(arg: Any?): Any?
}
