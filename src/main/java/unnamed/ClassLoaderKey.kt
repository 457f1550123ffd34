/*
 * Wraps a class loader as an identity-compared key that holds it weakly, plus a strong reference
 * that lasts until setTemporaryStrongRef replaces or clears it.
 */
package unnamed

import java.lang.ref.WeakReference

internal class ClassLoaderKey(classLoader: ClassLoader) {
    private val classLoaderRef: WeakReference<ClassLoader> = WeakReference(classLoader)
    /**
     * Captured at construction so the hash stays fixed after the loader is collected.
     */
    private val identityHash: Int = System.identityHashCode(classLoader)

    /**
     * Keeps the class loader strongly reachable until it is replaced or cleared
     * through [setTemporaryStrongRef].
     */
    private var temporaryStrongRef: ClassLoader? = classLoader

    fun setTemporaryStrongRef(classLoader: ClassLoader?) {
        this.temporaryStrongRef = classLoader
    }

    override fun equals(other: Any?): Boolean {
        // Two keys whose loaders were both collected compare equal, since null === null.
        return other is ClassLoaderKey && this.classLoaderRef.get() === other.classLoaderRef.get()
    }

    override fun hashCode(): Int {
        return this.identityHash
    }

    override fun toString(): String {
        return this.classLoaderRef.get()?.toString() ?: "<null>"
    }
}
