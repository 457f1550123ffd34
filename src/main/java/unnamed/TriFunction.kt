/*
 * Single-method interface that takes three arguments, returns R, and extends Closeable<R>.
 */
package unnamed

fun  interface TriFunction<P1, P2, P3, R> : Closeable<R> {
    operator fun invoke(p1: P1, p2: P2, p3 : P3): R
}
