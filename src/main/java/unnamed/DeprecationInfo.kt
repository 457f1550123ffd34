/*
 * Orders deprecation records by level, and at equal level ranks a record that does not propagate
 * to overrides above one that does.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class DeprecationInfo : Comparable<DeprecationInfo> {
    abstract val deprecationLevel: DeprecationLevelValue
    abstract val propagatesToOverrides: Boolean

    override fun compareTo(other: DeprecationInfo): Int {
        var res = deprecationLevel.compareTo(other.deprecationLevel)
        // Only this direction is adjusted; the reversed pair at equal level returns 0.
        if (res == 0 && !propagatesToOverrides && other.propagatesToOverrides) return 1
        return res
    }
}
