/*
 * Callback that disposes the wrapped handle on every call and ignores the cause.
 */
package unnamed

private class DisposeOnCancel(private val handle: DisposableHandle) : SingleArgFunction() {
    override fun invoke(cause: Throwable?) { handle.dispose() }
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
