/*
 * Reports arity as the number of entries in parameterTypes.
 */
package unnamed

val Callable<*>.arity: Int get() = parameterTypes.size
