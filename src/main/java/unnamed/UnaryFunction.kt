/*
 * Named function type: an interface extending (P) -> R, callable like a lambda.
 */
package unnamed

interface UnaryFunction<P, R> : (P) -> R
