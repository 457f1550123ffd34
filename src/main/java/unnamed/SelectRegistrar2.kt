/*
 * Lets a select clause register itself with a SelectInstance together with a block taking a Q and
 * a Continuation<R>.
 */
package unnamed

internal interface SelectRegistrar2<Q> {
    fun <R> registerSelectClause1(select: SelectInstance<R>, block: TransformFunction<Q, Continuation<R>, Any?>)
}
