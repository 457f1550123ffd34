package unnamed

/** A function that takes 0 arguments. */
public interface Function0<out R> : Function<R> {

    /**
     * Takes no arguments; R is covariant, so Function0<String> is usable as Function0<Any?>.
     */
    public abstract operator fun invoke(): R
}
