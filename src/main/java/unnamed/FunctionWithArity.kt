/*
 * An invokable that also reports how many arguments it takes.
 */
package unnamed

interface FunctionWithArity<out R> : Invokable<R> {
    val arity: Int
}
