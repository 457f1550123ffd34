package unnamed

/**
 * A function that takes 1 argument.
 */
interface Function1<in P1, out R> : Invokable<R> {
    /**
     * Invoke the function.
     */
    operator fun invoke(p1: P1): R
}
