package unnamed

/**
 * Base class for unary functions.
 */
internal abstract class AbstractUnaryFunction : SingleArgFunction() {
    /**
     * Narrows the argument and result to non-null Any.
     */
    abstract override fun invoke(t: Any): Any
}
