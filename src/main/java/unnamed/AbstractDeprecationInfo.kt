/*
 * Abstract DeprecationInfo whose propagatesToOverrides getter returns true unless a subclass
 * overrides it.
 */
package unnamed

abstract class AbstractDeprecationInfo : DeprecationInfo()
{
    override val propagatesToOverrides: Boolean
        get() = true
}
