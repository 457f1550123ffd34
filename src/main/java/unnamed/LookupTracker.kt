/*
 * Records name lookups with file path, position, scope name, scope kind and name. requiresPosition
 * tells callers whether a tracker wants positions.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface LookupTracker
{
    val requiresPosition: Boolean

    fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)

    // A shared no-op tracker: requiresPosition is false and record discards every argument.
    object DO_NOTHING : LookupTracker
    {
        override val requiresPosition: Boolean get() = false
        override fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String) {}
    }
}
