/*
 * Looks up a nullable built-ins data stream for a fully qualified name.
 */
package unnamed

import java.io.InputStream

interface BuiltInsDataFinder {
    fun findBuiltInsData(fqName: FqName): InputStream?
}
