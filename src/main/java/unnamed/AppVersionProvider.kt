/*
 * Supplies a fixed application version, 1.7.22, through a static accessor.
 */
package unnamed

internal object AppVersionProvider {

    @JvmStatic
    fun get(): Version {
        return Version(1, 7, 22)
    }
}
