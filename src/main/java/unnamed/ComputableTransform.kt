/*
 * A sealed one-argument function that can also report whether an argument is already computed.
 */
package unnamed

/**
 * 可判断给定参数是否已计算的 Function1。
 */
sealed interface ComputableTransform<in P, out R> : Function1<P, R> {

    fun isComputed(param: P): Boolean

    override operator fun invoke(param: P): R
}
