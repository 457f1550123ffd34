package unnamed

import java.lang.reflect.InvocationTargetException

/**
 * A factory to obtain instance of optimized [MainCoroutineDispatcher].
 */
public interface DispatcherFactory {
    /**
     * Creates optimized [MainCoroutineDispatcher].
     * [allFactories] holds all known [DispatcherFactory] implementations.
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The declared reflective exceptions reach the caller, which must handle a factory that fails
     * to build.
     */
    public fun createDispatcher(allFactories: List<DispatcherFactory>): MainCoroutineDispatcher

    /**
     * Priority of the implementation.
     */
    public val loadPriority: Int

    /**
     * Hint for exception in case when service for [MainCoroutineDispatcher] was not found.
     */
    public fun hintOnError(): String?
}
