/*
 * Looks up a state of type T by a fully qualified name, and EMPTY wraps an empty map.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl

internal interface AnnotationStateProvider<out T> {
    fun get(fqName: FqName): T

    companion object {
        val EMPTY: AnnotationStateProvider<Nothing> = NullabilityAnnotationStatesImpl(emptyMap<FqName, Nothing>())
    }
}
